package net.minecraft;

/**
 * Stand-in for the game's level loading screen, a mixin target; field_36368 is when it opened.
 */
public class class_434 extends class_437 {
    final long field_36368 = System.currentTimeMillis();

    public class_434() {
        super(class_333.field_18967);
    }
}
