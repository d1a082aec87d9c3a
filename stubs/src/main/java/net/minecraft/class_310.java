package net.minecraft;

/**
 * Stand-in for the game's client: the running game, its player, its current server and whether
 * it plays singleplayer.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_642 field_1699;
    public boolean singleplayer;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public boolean method_1542() {
        return singleplayer;
    }
}
