package net.minecraft;

/**
 * Stand-in for the game's source of client packs, a mixin target.
 */
public class class_1066 {
}
