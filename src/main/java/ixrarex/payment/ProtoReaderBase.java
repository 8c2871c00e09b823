package ixrarex.payment;

import java.io.IOException;

/**
 * Base of the protobuf wire-format readers. Keeps the nesting depth that readMessage checks and
 * the Reader that wraps this input, if any.
 */
public abstract class ProtoReaderBase {
    /** Default nesting limit for readMessage. */
    public static final int DEFAULT_RECURSION_LIMIT = 100;

    public int recursionDepth;
    public int recursionLimit = DEFAULT_RECURSION_LIMIT;
    /** The field reader over this input, or null until one is made. */
    public Reader wrapper;

    public ProtoReaderBase(Reader wrapper) {
        this.wrapper = wrapper;
    }

    /** Decodes a ZigZag-encoded 32-bit value: 0, 1, 2, 3 map to 0, -1, 1, -2. */
    public static int decodeZigZag32(int n) {
        return (n >>> 1) ^ (-(n & 1));
    }

    /** Decodes a ZigZag-encoded 64-bit value. */
    public static long decodeZigZag64(long n) {
        return (n >>> 1) ^ (-(n & 1));
    }

    public abstract boolean readBool() throws IOException;

    public abstract ByteString readBytes() throws IOException;

    public abstract double readDouble() throws IOException;

    public abstract int readEnumValue() throws IOException;

    public abstract int readFixed32() throws IOException;

    public abstract long readFixed64() throws IOException;

    public abstract float readFloat() throws IOException;

    public abstract long readInt64() throws IOException;

    public abstract int readInt32() throws IOException;

    public abstract <T extends WritableMessage> T readMessage(MessageParser<T> parser, ExtensionRegistry extensionRegistry) throws IOException;

    public abstract long readSFixed64() throws IOException;

    public abstract int readSFixed32() throws IOException;

    public abstract int readSInt32() throws IOException;

    public abstract long readSInt64() throws IOException;

    public abstract String readString() throws IOException;

    public abstract String readStringRequireUtf8() throws IOException;

    public abstract int readTag() throws IOException;

    public abstract int readUInt32() throws IOException;

    public abstract long readUInt64() throws IOException;

    public abstract void checkLastTagWas(int tag) throws ProtocolException2;

    public abstract boolean skipField(int tag) throws IOException;

    public abstract int pushLimit(int byteLimit) throws ProtocolException2;

    public abstract void popLimit(int oldLimit);

    public abstract int getBytesUntilLimit();

    public abstract boolean isAtEnd() throws IOException;

    public abstract void skipRawBytes(int size) throws IOException;
}
