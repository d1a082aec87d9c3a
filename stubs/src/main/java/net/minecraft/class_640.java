package net.minecraft;

/**
 * Stand-in for the game's tab-list entry: the name it shows, which may be null.
 */
public class class_640 {
    private final class_2561 name;

    public class_640(class_2561 name) {
        this.name = name;
    }

    public class_2561 method_2971() {
        return name;
    }
}
