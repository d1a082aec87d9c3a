package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's local player: its connection, and the commands it sends to the server
 * (printed and kept).
 */
public class class_746 {
    public final class_634 field_3944;
    public final List<String> commands = new CopyOnWriteArrayList<>();

    public class_746(class_634 connection) {
        field_3944 = connection;
    }

    public void method_44099(String command) {
        System.out.println("Command sent: /" + command);
        commands.add(command);
    }
}
