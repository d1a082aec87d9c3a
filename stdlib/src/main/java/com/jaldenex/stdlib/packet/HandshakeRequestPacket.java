/*
 * A handshake request with no body. It implements CustomDataPacket directly with empty write and
 * read, which is the same effect DummyPacket's defaults give.
 */
package com.jaldenex.stdlib.packet;

import com.google.gson.JsonObject;
import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.CustomDataPacket;

public class HandshakeRequestPacket implements CustomDataPacket<HandshakeRequestPacket> {
    @Override
    public void write(JsonObject json) {
    }

    @Override
    public void read(JsonObject json) {
    }
}
