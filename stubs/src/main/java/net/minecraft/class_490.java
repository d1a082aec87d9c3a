package net.minecraft;

/**
 * Stand-in for the game's survival inventory screen, a mixin target.
 */
public class class_490 extends class_485<class_1723> {
    public class_490(class_1723 menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
    }
}
