package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the game's pack resources: its name, and opening one of its resources.
 */
public interface class_3262 {
    String method_14409();

    InputStream open(class_2960 location) throws IOException;
}
