package net.minecraft;

/**
 * Stand-in for the game's tab list, a mixin target.
 */
public class class_355 {
}
