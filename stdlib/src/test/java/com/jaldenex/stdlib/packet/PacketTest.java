/*
 * Round-trips packets through json() and CustomDataPacket.compose, which rebuilds the packet from
 * its JSON and returns it as the declared type. The tests check that fields survive, for packets
 * with a body and for packets without one.
 */
package com.jaldenex.stdlib.packet;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.CustomDataPacket;

import java.util.List;

import org.junit.jupiter.api.Test;

class PacketTest {
    @Test
    void packetsWithABodySurviveJsonAndCompose() {
        JsonObject json = new BalanceUpdatePacket(10, 20, 5).json();
        // In the JSON, the reserved amount sits under the snake_case key idea_reserved.
        assertEquals(5, json.get("idea_reserved").getAsInt());
        BalanceUpdatePacket balance = CustomDataPacket.compose(json);
        assertEquals(List.of(10, 20, 5), List.of(balance.getSpark(), balance.getIdea(), balance.getIdeaReserved()));

        AuthPacket auth = CustomDataPacket.compose(new AuthPacket("secret").json());
        assertEquals("secret", auth.getToken());

        BugReportPacket report = new BugReportPacket("crash", List.of("line 1", "line 2"));
        BugReportPacket reportBack = CustomDataPacket.compose(report.json());
        assertEquals("crash", reportBack.getText());
        assertEquals(List.of("line 1", "line 2"), reportBack.getLogs());
        // A report's id is its hashCode in base 36; a hash of 46655 would give "zzz".
        assertEquals(Integer.toString(report.hashCode(), 36), report.getId());
    }

    @Test
    void bodilessPacketsSurviveJsonAndCompose() {
        // Packets without fields still leave enough in their JSON for compose to rebuild the right
        // class.
        assertInstanceOf(HandshakeRequestPacket.class, CustomDataPacket.compose(new HandshakeRequestPacket().json()));
        assertInstanceOf(ChunkRequestPacket.class, CustomDataPacket.compose(new ChunkRequestPacket().json()));
        assertInstanceOf(DataPackageRequestPacket.class, CustomDataPacket.compose(new DataPackageRequestPacket().json()));
    }
}
