package net.minecraft;

/**
 * Stand-in for the game's resource location, "namespace:path".
 */
public record class_2960(String namespace, String path) {
    public class_2960(String id) {
        this(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
