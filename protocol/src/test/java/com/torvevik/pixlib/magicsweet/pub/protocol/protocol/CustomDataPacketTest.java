/*
 * Checks that packets round trip through json() and compose(), that compose answers null for each
 * kind of bad input, and how CustomProtocolManager picks a handler. FailingPacket writes nothing
 * and throws on every read, showing that a failing read makes compose answer null.
 */
package com.torvevik.pixlib.magicsweet.pub.protocol.protocol;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvevik.pixlib.magicsweet.pub.protocol.test.TestCustomPacket;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CustomDataPacketTest {
    public static class FailingPacket implements CustomDataPacket<FailingPacket> {
        @Override
        public void write(JsonObject json) {
        }

        @Override
        public void read(JsonObject json) {
            throw new IllegalStateException("broken");
        }
    }

    @Test
    void sampleSurvivesJsonAndComposeAndReadPrintsTheJson() {
        JsonObject json = new TestCustomPacket().json();
        // json() stores the class's full name under type, next to the fields that write adds.
        assertEquals(TestCustomPacket.class.getName(), json.get("type").getAsString());
        assertEquals("test", json.get("test").getAsString());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // compose prints the JSON it reads, so stdout is captured to compare that output, and the
        // finally block restores it even if compose throws.
        System.setOut(new PrintStream(printed, true));
        try {
            assertInstanceOf(TestCustomPacket.class, CustomDataPacket.compose(json));
        } finally {
            System.setOut(out);
        }
        assertEquals(json, JsonParser.parseString(printed.toString()));
    }

    @Test
    void composeGivesNullForBadData() {
        // In turn: a non-object, a missing type, an unknown class, a class that isn't a packet,
        // and a read that throws.
        assertNull(CustomDataPacket.compose(JsonParser.parseString("\"text\"")));
        assertNull(CustomDataPacket.compose(JsonParser.parseString("{\"test\":\"test\"}")));
        assertNull(CustomDataPacket.compose(JsonParser.parseString("{\"type\":\"com.example.Missing\"}")));
        assertNull(CustomDataPacket.compose(JsonParser.parseString("{\"type\":\"java.lang.StringBuilder\"}")));
        assertNull(CustomDataPacket.compose(new FailingPacket().json()));
    }

    @Test
    void managerRunsTheHandlerOfTheExactClass() {
        CustomProtocolManager<String> manager = new CustomProtocolManager<>();
        List<String> seen = new ArrayList<>();
        manager.addHandler(TestCustomPacket.class, (player, packet) -> seen.add("first " + player));
        manager.addHandler(TestCustomPacket.class, (player, packet) -> seen.add("second " + player));

        manager.receivePacket("alice", new TestCustomPacket());
        manager.receivePacket("bob", new TestCustomPacket() { });
        manager.receivePacket("carol", new FailingPacket());
        manager.receivePacket("dave", null);

        // Only "second alice" is seen. The later handler replaced the earlier one for the class,
        // the anonymous subclass found no handler because lookup uses the exact class, and the
        // packet without a handler and the null one were ignored.
        assertEquals(List.of("second alice"), seen);
    }
}
