package net.minecraft;

import io.netty.buffer.ByteBuf;

/**
 * Stand-in for the game's packet buffer, over a netty ByteBuf.
 */
public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public int readableBytes() {
        return buf.readableBytes();
    }

    public class_2540 readBytes(byte[] bytes) {
        buf.readBytes(bytes);
        return this;
    }
}
