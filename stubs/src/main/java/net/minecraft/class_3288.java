package net.minecraft;

import java.util.function.Supplier;

/**
 * Stand-in for the game's pack: its id, whether it is required, its resources, position and
 * source. method_14456 builds one through the constructor the game hands in.
 */
public record class_3288(String id, boolean required, Supplier<class_3262> resources, class_3289 position, class_5352 source) {
    public static class_3288 method_14456(String id, boolean required, Supplier<class_3262> resources, class_5351 constructor, class_3289 position, class_5352 source) {
        return constructor.create(id, required, resources, position, source);
    }

    public interface class_5351 {
        class_3288 create(String id, boolean required, Supplier<class_3262> resources, class_3289 position, class_5352 source);
    }

    /**
     * field_14280 is the top of the pack list.
     */
    public enum class_3289 {
        field_14280
    }
}
