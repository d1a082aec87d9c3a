package net.minecraft;

/**
 * Stand-in for the game's common texts: field_18967 is the empty title.
 */
public class class_333 {
    public static final class_2561 field_18967 = class_2561.method_43473();
}
