package net.minecraft;

/**
 * Stand-in for the game's pose stack, a type only.
 */
public class class_4587 {
}
