/*
 * A request packet with no body, whose read and write are DummyPacket's no-ops.
 */
package com.jaldenex.stdlib.packet;

public class ChunkRequestPacket implements DummyPacket<ChunkRequestPacket> {
}
