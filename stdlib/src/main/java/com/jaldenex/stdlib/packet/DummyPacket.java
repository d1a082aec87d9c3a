/*
 * Provides no-op write and read defaults, so a packet overrides only the side that carries data,
 * or neither.
 */
package com.jaldenex.stdlib.packet;

import com.google.gson.JsonObject;
import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.CustomDataPacket;

public interface DummyPacket<T extends CustomDataPacket<T>> extends CustomDataPacket<T> {
    @Override
    default void write(JsonObject json) {
    }

    @Override
    default void read(JsonObject json) {
    }
}
