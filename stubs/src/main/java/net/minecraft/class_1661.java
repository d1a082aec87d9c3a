package net.minecraft;

/**
 * Stand-in for the game's player inventory, a type only.
 */
public class class_1661 {
}
