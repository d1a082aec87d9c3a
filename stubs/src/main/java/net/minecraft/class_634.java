package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the game's client connection: the players listed in the tab list.
 */
public class class_634 {
    public final List<class_640> players = new ArrayList<>();

    public Collection<class_640> method_2880() {
        return players;
    }
}
