/*
 * A sample packet whose write adds one fixed field and whose read prints the received JSON to
 * standard output.
 */
package com.torvevik.pixlib.magicsweet.pub.protocol.test;

import com.google.gson.JsonObject;
import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.CustomDataPacket;

public class TestCustomPacket implements CustomDataPacket<TestCustomPacket> {
    @Override
    public void write(JsonObject json) {
        // Sent as {"type":"com.torvevik...TestCustomPacket","test":"test"}.
        json.addProperty("test", "test");
    }

    @Override
    public void read(JsonObject json) {
        // The printed object also holds the type entry that json() adds before write.
        System.out.println(json);
    }

}
