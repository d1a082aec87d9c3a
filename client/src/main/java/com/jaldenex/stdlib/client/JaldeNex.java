/*
 * Receives JSON packets on one custom plugin channel, turns each into a typed packet and passes it
 * to the handler registered for its class. It also sends packets back on the same channel.
 * Incoming bytes are decoded as UTF-8 JSON, composed by CustomDataPacket and routed by the
 * protocol manager. The balance handler overwrites the shared Balance, and the handshake handler
 * answers with an auth packet and a data request. Outgoing packets go into scheduledPackets while
 * the channel can't send. The static instance, set in the constructor, lets mixins reach the
 * manager, queue and balance.
 */
package com.jaldenex.stdlib.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jaldenex.launcher.LauncherConfig;
import com.jaldenex.stdlib.packet.AuthPacket;
import com.jaldenex.stdlib.packet.BalanceUpdatePacket;
import com.jaldenex.stdlib.packet.DataPackageRequestPacket;
import com.jaldenex.stdlib.packet.HandshakeRequestPacket;
import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.CustomDataPacket;
import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.CustomProtocolManager;

import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JaldeNex implements ModInitializer {
    /**
     * Null until the constructor runs; getInstance() callers depend on the mod having been
     * constructed first.
     */
    public static JaldeNex instance;
    public static Logger logger = LoggerFactory.getLogger("jaldenex");
    CustomProtocolManager<class_310> protocolManager = new CustomProtocolManager<>();
    /**
     * A login thread in ClientPacketListenerMixin iterates and removes entries while other code
     * may add to it, so the copy-on-write list gives that thread a stable snapshot.
     */
    List<CustomDataPacket<?>> scheduledPackets = new CopyOnWriteArrayList<>();
    Balance balance = new Balance();

    /**
     * Starts at construction time, so requestUpdate does nothing for the first 5 seconds after the
     * mod loads.
     */
    long lastUpdateTimestamp = System.currentTimeMillis();

    public JaldeNex() {
        instance = this;
    }

    @Override
    public void onInitialize() {
        ClientPlayNetworking.registerGlobalReceiver(new class_2960(CustomDataPacket.IDENTIFIER), (client, handler, buf, responseSender) -> {
            byte[] bytes = new byte[buf.readableBytes()];
            buf.readBytes(bytes);
            JsonElement json = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));

            System.out.println(json);

            // The manager picks the handler from the composed packet's class; the client instance
            // is passed on as the handler's first argument.
            protocolManager.receivePacket(client, CustomDataPacket.compose(json));
        });

        getProtocolManager().addHandler(BalanceUpdatePacket.class, (player, packet) -> {
            getBalance().setSpark(packet.getSpark());
            getBalance().setIdea(packet.getIdea());
            getBalance().setIdeaReserved(packet.getIdeaReserved());
        });

        getProtocolManager().addHandler(HandshakeRequestPacket.class, (player, packet) -> {
            getLogger().info("Server is handshaking!");
            // If the channel can't send yet, the auth packet is queued. The data request that
            // follows is skipped when one was sent under 5 seconds ago.
            sendPacket(new AuthPacket(LauncherConfig.get().getTokenData().getToken()), false);
            requestUpdate();
        });
    }

    /**
     * When the channel can't send, the packet is queued only if scheduleIfFail is true; otherwise
     * it is dropped with no error.
     */
    public void sendPacket(CustomDataPacket<?> data, boolean checkSupport, boolean scheduleIfFail) {
        if (!ClientPlayNetworking.canSend(new class_2960(CustomDataPacket.IDENTIFIER))) {
            if (scheduleIfFail)
                scheduledPackets.add(data);

            return;
        }

        class_2540 buf = new class_2540(Unpooled.wrappedBuffer(data.json().toString().getBytes()));
        ClientPlayNetworking.send(new class_2960(CustomDataPacket.IDENTIFIER), buf);
    }

    public void sendPacket(CustomDataPacket<?> data, boolean checkSupport) {
        // Defaults scheduleIfFail to true, so packets sent through the shorter overloads are
        // queued rather than lost.
        sendPacket(data, checkSupport, true);
    }

    public void sendPacket(CustomDataPacket<?> data) {
        sendPacket(data, true);
    }

    public boolean isUpdateAvailable() {
        // Strictly greater: with lastUpdateTimestamp at 10000, a request is allowed only from
        // 15001 on.
        return System.currentTimeMillis() > lastUpdateTimestamp + 5000;
    }

    public void requestUpdate() {
        if (!isUpdateAvailable())
            return;

        sendPacket(new DataPackageRequestPacket());
        // The timestamp is set even when the request was only queued, so further requests stay
        // blocked for 5 seconds.
        lastUpdateTimestamp = System.currentTimeMillis();
    }

    public CustomProtocolManager<class_310> getProtocolManager() {
        return protocolManager;
    }

    public List<CustomDataPacket<?>> getScheduledPackets() {
        return scheduledPackets;
    }

    public Balance getBalance() {
        return balance;
    }

    public long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public static JaldeNex getInstance() {
        return instance;
    }

    public static Logger getLogger() {
        return logger;
    }
}
