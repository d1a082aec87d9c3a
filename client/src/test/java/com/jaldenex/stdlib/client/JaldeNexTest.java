/*
 * Drives JaldeNex through its network entry points. Payloads enter by ClientPlayNetworking.receive
 * and pass through the receiver and handlers that onInitialize registers, and what the mod sends
 * is read back from ClientPlayNetworking.SENT. Each test gets a fresh mod whose 5000 ms update
 * window has just begun.
 */
package com.jaldenex.stdlib.client;

import static org.junit.jupiter.api.Assertions.*;

import com.jaldenex.stdlib.auth.TokenData;
import com.jaldenex.stdlib.packet.AuthPacket;
import com.jaldenex.stdlib.packet.BalanceUpdatePacket;
import com.jaldenex.stdlib.packet.DataPackageRequestPacket;
import com.jaldenex.stdlib.packet.HandshakeRequestPacket;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JaldeNexTest {
    static final class_2960 CHANNEL = new class_2960("pixlib:generic/data_packet");
    JaldeNex mod;

    @BeforeEach
    void load() {
        // Opening the channel before the mod is built makes sendPacket send at once instead of
        // queueing, and clearing SENT keeps sends from earlier tests out of the assertions.
        ClientPlayNetworking.OPEN_CHANNELS.add(CHANNEL);
        ClientPlayNetworking.SENT.clear();
        mod = new JaldeNex();
        mod.onInitialize();
    }

    static void receive(String payload) {
        ClientPlayNetworking.receive(CHANNEL, payload.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void balanceUpdateReachesTheBalance() {
        receive(new BalanceUpdatePacket(12, 7, 2).json().toString());
        assertEquals(List.of(12, 7, 2), List.of(mod.getBalance().getSpark(), mod.getBalance().getIdea(), mod.getBalance().getIdeaReserved()));
    }

    @Test
    void handshakeSendsTheLauncherTokenThenTheDataRequestOnceFiveSecondsHavePassed(@TempDir Path dir) throws Exception {
        Path config = dir.resolve("launcher.json");
        TokenData token = TokenData.generate(5);
        Files.writeString(config, "{\"tokenData\":" + token.toJson() + "}");
        System.setProperty("jaldenex.launcher.config", config.toString());

        receive(new HandshakeRequestPacket().json().toString());
        // Only the auth packet goes out here: the mod was just created, so requestUpdate returns
        // early.
        assertEquals(List.of(new AuthPacket(token.getToken()).json().toString()), ClientPlayNetworking.SENT);

        // Moving the timestamp back 5001 ms passes the strict check in isUpdateAvailable. The
        // second handshake then sends auth again at index 1 and the data request at index 2.
        mod.lastUpdateTimestamp -= 5001;
        receive(new HandshakeRequestPacket().json().toString());
        assertEquals(new DataPackageRequestPacket().json().toString(), ClientPlayNetworking.SENT.get(2));
    }

    @Test
    void badPayloadsAreDropped() {
        // An array, an untyped object, a type that isn't a packet and a balance update missing
        // fields all fail to compose, so no handler runs: spark keeps its unset -1 and nothing is
        // sent.
        receive("[1]");
        receive("{\"spark\":1}");
        receive("{\"type\":\"java.lang.StringBuilder\"}");
        receive("{\"type\":\"" + BalanceUpdatePacket.class.getName() + "\",\"spark\":1}");
        assertEquals(-1, mod.getBalance().getSpark());
        assertTrue(ClientPlayNetworking.SENT.isEmpty());
    }

    @Test
    void packetsAreSentWhenTheChannelIsOpenAndQueuedOrDroppedWhenNot() {
        mod.sendPacket(new AuthPacket("a"));
        assertEquals(List.of("{\"type\":\"" + AuthPacket.class.getName() + "\",\"token\":\"a\"}"), ClientPlayNetworking.SENT);

        ClientPlayNetworking.OPEN_CHANNELS.clear();
        // With the channel closed, the default overload queues b and scheduleIfFail false drops c,
        // so one packet is queued and SENT still holds only a.
        mod.sendPacket(new AuthPacket("b"));
        mod.sendPacket(new AuthPacket("c"), true, false);
        assertEquals(1, mod.getScheduledPackets().size());
        assertEquals("b", ((AuthPacket) mod.getScheduledPackets().get(0)).getToken());
        assertEquals(1, ClientPlayNetworking.SENT.size());
    }

    @Test
    void balanceTextsLoadUntilKnownThenShowTheValues() {
        // With the window reopened, asking for either text while the balance is unset sends one
        // data request. The second call falls inside the new 5000 ms window, so SENT ends with a
        // single request.
        mod.lastUpdateTimestamp -= 5001;
        assertEquals("Loading...", mod.getBalance().getSparkText().getString());
        assertEquals("Loading...", mod.getBalance().getIdeaText().getString());
        assertEquals(List.of(new DataPackageRequestPacket().json().toString()), ClientPlayNetworking.SENT);

        mod.getBalance().setSpark(12);
        mod.getBalance().setIdea(7);
        mod.getBalance().setIdeaReserved(2);
        assertEquals("12", mod.getBalance().getSparkText().getString());
        assertEquals("7 (2)", mod.getBalance().getIdeaText().getString());
    }
}
