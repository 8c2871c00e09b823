package ixrarex.payment;

import java.nio.charset.StandardCharsets;

/**
 * Writes message fields in the protocol buffer wire format into a fixed byte array, and computes
 * the sizes those fields take. A field starts with its tag, (field number << 3) | wire type, as a
 * varint; varints take 7 bits a byte, low bits first.
 */
public class CodedOutput extends ProtoWriter {

    public static final int WIRETYPE_VARINT = 0;
    public static final int WIRETYPE_FIXED64 = 1;
    public static final int WIRETYPE_LENGTH_DELIMITED = 2;
    public static final int WIRETYPE_FIXED32 = 5;

    public CodedOutput(byte[] array, int length) {
        super(array, length);
    }

    public final void writeTag(int fieldNumber, int wireType) throws OutOfSpaceException {
        writeTag((fieldNumber << 3) | wireType);
    }

    public final void writeString(int fieldNumber, String value) throws OutOfSpaceException {
        writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeTag(bytes.length);
        writeRawBytes(bytes);
    }

    public final void writeBool(int fieldNumber, boolean value) throws OutOfSpaceException {
        writeTag(fieldNumber, WIRETYPE_VARINT);
        writeRawByte(value ? 1 : 0);
    }

    /** A negative value is sign-extended to 64 bits, so it always takes 10 bytes. */
    public final void writeInt32(int fieldNumber, int value) throws OutOfSpaceException {
        writeTag(fieldNumber, WIRETYPE_VARINT);
        if (value >= 0) {
            writeTag(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public final void writeRawVarint64(long value) throws OutOfSpaceException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public final void writeRawByte(int value) throws OutOfSpaceException {
        if (!buffer.hasRemaining()) {
            throw new OutOfSpaceException(buffer.position(), buffer.limit());
        }
        buffer.put((byte) value);
    }

    public final void writeRawBytes(byte[] bytes) throws OutOfSpaceException {
        if (buffer.remaining() < bytes.length) {
            throw new OutOfSpaceException(buffer.position(), buffer.limit());
        }
        buffer.put(bytes);
    }

    /** The bytes a varint of this value takes when it is not negative: 1 to 5. */
    public static int varintSize(int value) {
        if ((value & (0xFFFFFFFF << 7)) == 0) return 1;
        if ((value & (0xFFFFFFFF << 14)) == 0) return 2;
        if ((value & (0xFFFFFFFF << 21)) == 0) return 3;
        if ((value & (0xFFFFFFFF << 28)) == 0) return 4;
        return 5;
    }

    /** The bytes a 64-bit varint of this value takes: 1 to 10. */
    public static int varint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    /** The bytes the tag of this field number takes (the wire type does not change it). */
    public static int computeTagSize(int fieldNumber) {
        return varintSize(fieldNumber << 3);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeTagSize(fieldNumber) + varintSize(length) + length;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + (value >= 0 ? varintSize(value) : 10);
    }

    public static int computeUInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + varint64Size(value);
    }

    public static int computeFixed64Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeFixed32Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeBytesSize(int fieldNumber, ByteString value) {
        return computeTagSize(fieldNumber) + varintSize(value.size()) + value.size();
    }
}
