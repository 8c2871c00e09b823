package ixrarex.payment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads message fields in the protocol buffer wire format from a byte array: tags, varints,
 * strings, and the skipping of fields a message does not know. position is the index of the next
 * byte to read.
 */
public final class CodedInput {
    public final byte[] buffer;
    public final int limit;
    public int position;
    /** The last tag readTag returned; 0 at the end of the input. */
    public int lastTag;

    public CodedInput(byte[] buffer, int length) {
        this.buffer = buffer;
        this.limit = length;
        this.position = 0;
    }

    /** The next tag, or 0 at the end of the input. A tag of 0 inside the input is invalid. */
    public int readTag() throws IOException {
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readVarint();
        if (lastTag == 0) {
            throw MessageParseException.invalidTag();
        }
        return lastTag;
    }

    /**
     * Skips the field that tag starts. Returns false for an end-group tag (wire type 4), which
     * ends the enclosing group instead.
     */
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readInt32();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readVarint());
                return true;
            case 3:
                skipMessage();
                if (lastTag != (((tag >>> 3) << 3) | 4)) {
                    throw MessageParseException.invalidEndTag();
                }
                return true;
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw MessageParseException.invalidWireType();
        }
    }

    /** Skips fields up to the end of the input or up to an end-group tag. */
    public void skipMessage() throws IOException {
        while (true) {
            int tag = readTag();
            if (tag == 0 || !skipField(tag)) {
                return;
            }
        }
    }

    public int readInt32() throws IOException {
        return readVarint();
    }

    public boolean readBool() throws IOException {
        return readVarint() != 0;
    }

    public String readString() throws IOException {
        int size = readVarint();
        if (size < 0) {
            throw MessageParseException.negativeSize();
        }
        if (size > limit - position) {
            throw MessageParseException.truncatedMessage();
        }
        String value = new String(buffer, position, size, StandardCharsets.UTF_8);
        position += size;
        return value;
    }

    /**
     * A varint read as 32 bits. A longer (sign-extended) varint keeps its low 32 bits; more than
     * 10 bytes is malformed.
     */
    public int readVarint() throws IOException {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 7) {
            byte b = readRawByte();
            result |= (b & 0x7F) << shift;
            if (b >= 0) {
                return result;
            }
        }
        for (int i = 0; i < 5; i++) {
            if (readRawByte() >= 0) {
                return result;
            }
        }
        throw MessageParseException.malformedVarint();
    }

    public byte readRawByte() throws IOException {
        if (position == limit) {
            throw MessageParseException.truncatedMessage();
        }
        return buffer[position++];
    }

    public void skipRawBytes(int size) throws IOException {
        if (size < 0) {
            throw MessageParseException.negativeSize();
        }
        if (size > limit - position) {
            throw MessageParseException.truncatedMessage();
        }
        position += size;
    }
}
