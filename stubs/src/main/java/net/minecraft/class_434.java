package net.minecraft;

/**
 * Stand-in for the game's level loading screen, a mixin target.
 */
public class class_434 extends class_437 {
    public class_434() {
        super(class_333.field_18967);
    }
}
