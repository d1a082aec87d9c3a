package net.minecraft;

/**
 * Stand-in for the game's inventory menu, a type only.
 */
public class class_1723 extends class_1703 {
}
