package ixrarex.payment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes protobuf wire data into a fixed byte array. Tags are written as base-128 varints.
 */
public class ProtoWriter {
    public final ByteBuffer buffer;

    public ProtoWriter(byte[] array, int length) {
        this.buffer = ByteBuffer.wrap(array, 0, length);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    public void writeTag(int tag) throws OutOfSpaceException {
        int value = tag;
        while (true) {
            if (!buffer.hasRemaining()) {
                throw new OutOfSpaceException(buffer.position(), buffer.limit());
            }
            if ((value & ~0x7F) == 0) {
                buffer.put((byte) value);
                return;
            }
            buffer.put((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
    }

    /**
     * The number of bytes writeTag takes for this tag: 1 to 5.
     */
    public static int computeTagSize(int tag) {
        if ((tag & (0xFFFFFFFF << 7)) == 0) return 1;
        if ((tag & (0xFFFFFFFF << 14)) == 0) return 2;
        if ((tag & (0xFFFFFFFF << 21)) == 0) return 3;
        if ((tag & (0xFFFFFFFF << 28)) == 0) return 4;
        return 5;
    }
}
