package net.minecraft;

/**
 * Stand-in for the game's login packet, which the server sends when the player joins.
 */
public class class_2678 {
}
