package net.minecraft;

/**
 * Stand-in for the game's server data: whether the server is a LAN world.
 */
public class class_642 {
    private final boolean lan;

    public class_642(boolean lan) {
        this.lan = lan;
    }

    public boolean method_2994() {
        return lan;
    }
}
