package net.minecraft;

/**
 * Stand-in for the game's text formatting: field_1056 italic, field_1080 gray.
 */
public enum class_124 {
    field_1056,
    field_1080
}
