package net.minecraft;

/**
 * Stand-in for the game's font, a type only.
 */
public class class_327 {
}
