package net.minecraft;

/**
 * Stand-in for the game's player, a mixin target; PlayerMixin overwrites method_7338.
 */
public class class_1657 {
    public boolean method_7338() {
        return false;
    }
}
