/*
 * Routes received packets to handlers keyed by packet class. addHandler keeps at most one handler
 * per class and replaces any earlier one, and receivePacket calls the stored handler with the
 * player.
 */
package com.torvevik.pixlib.magicsweet.pub.protocol.protocol;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

/**
 * Protocol manager.
 * Please register sub protocols here.
 * @param <Player> your player class
 */
public class CustomProtocolManager<Player> {

    Map<Class<? extends CustomDataPacket<?>>, BiConsumer<Player, Object>> packetHandlers =
            new ConcurrentHashMap<>();

    public <T extends CustomDataPacket<T>> void addHandler(Class<T> packet, BiConsumer<Player, T> handler) {
        packetHandlers.put(packet, (BiConsumer<Player, Object>) (BiConsumer<Player, ?>) handler);
    }

    public void receivePacket(Player player, CustomDataPacket<?> packet) {
        if (packet == null) return;
        // Lookup uses the exact runtime class, so a subclass of a registered packet finds no
        // handler and is ignored silently.
        BiConsumer<Player, Object> handler = packetHandlers.get(packet.getClass());
        if (handler != null) {
            handler.accept(player, packet);
        }
    }
}
