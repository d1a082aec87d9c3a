package net.minecraft;

/**
 * Stand-in for the game's mutable text: a literal, or a translation key with its arguments that
 * shows the language table's string for the key, else the key.
 */
public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27695(class_124... formatting) {
        return this;
    }

    @Override
    public String getString() {
        return key == null ? literal : String.format(LANGUAGE.getOrDefault(key, key), args);
    }
}
