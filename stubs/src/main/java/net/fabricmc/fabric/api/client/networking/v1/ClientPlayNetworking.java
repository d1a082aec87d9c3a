package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

/**
 * Stand-in for Fabric API's client networking. OPEN_CHANNELS are the channels the server has
 * opened; send prints each payload and keeps it in SENT; receive is what the connection does
 * with a payload from the server: it hands it to the channel's receiver.
 */
public final class ClientPlayNetworking {
    public static final Set<class_2960> OPEN_CHANNELS = ConcurrentHashMap.newKeySet();
    public static final List<String> SENT = new CopyOnWriteArrayList<>();
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();

    public static void registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        RECEIVERS.put(channel, handler);
    }

    public static boolean canSend(class_2960 channel) {
        return OPEN_CHANNELS.contains(channel);
    }

    public static void send(class_2960 channel, class_2540 buf) {
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        String payload = new String(bytes, StandardCharsets.UTF_8);
        System.out.println("Sent on " + channel + ": " + payload);
        SENT.add(payload);
    }

    public static void receive(class_2960 channel, byte[] payload) {
        class_310 client = class_310.method_1551();
        class_634 connection = client.field_1724 == null ? null : client.field_1724.field_3944;
        RECEIVERS.get(channel).receive(client, connection, new class_2540(Unpooled.wrappedBuffer(payload)), new PacketSender() { });
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
