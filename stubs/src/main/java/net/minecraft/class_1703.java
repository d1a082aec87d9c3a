package net.minecraft;

/**
 * Stand-in for the game's container menu, a type only.
 */
public class class_1703 {
}
