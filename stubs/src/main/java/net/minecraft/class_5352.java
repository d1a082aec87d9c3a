package net.minecraft;

/**
 * Stand-in for the game's pack source: field_25348 is built in.
 */
public enum class_5352 {
    field_25348
}
