/*
 * Routes each received packet to the single handler registered for its exact class, together with
 * the player it came from.
 */
package com.torvevik.pixlib.magicsweet.pub.protocol.protocol;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

public class CustomProtocolManager<Player> {
	Map<Class<? extends CustomDataPacket<?>>, BiConsumer<Player, Object>> packetHandlers = new ConcurrentHashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends CustomDataPacket<T>> void addHandler(final Class<T> packet, final BiConsumer<Player, T> handler) {
		// Registering a second handler for the same class replaces the earlier one.
		packetHandlers.put(packet, (BiConsumer<Player, Object>) (BiConsumer<Player, ?>) handler);
	}

	public void receivePacket(final Player player, final CustomDataPacket<?> packet) {
		// The lookup uses the exact runtime class, so a subclass needs its own handler; packets
		// without a handler are silently dropped.
		BiConsumer<Player, Object> handler = packetHandlers.get(packet.getClass());
		if (handler != null) {
			handler.accept(player, packet);
		}
	}
}
