package net.minecraft;

/**
 * Stand-in for the game's creative inventory screen, a mixin target.
 */
public class class_481 extends class_485<class_1703> {
    public class_481(class_1703 menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
    }
}
