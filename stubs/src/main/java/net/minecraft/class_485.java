package net.minecraft;

/**
 * Stand-in for the game's container screen: field_2776 and field_2800 are its left and top.
 */
public abstract class class_485<T extends class_1703> extends class_437 {
    protected int field_2776;
    protected int field_2800;

    public class_485(T menu, class_1661 inventory, class_2561 title) {
        super(title);
    }
}
