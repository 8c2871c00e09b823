package ixrarex.payment;

import java.io.IOException;

/**
 * Reads a message field by field from a ProtoReader for the schema parsers. readTag gives the
 * next field number, or Integer.MAX_VALUE at the end of input or at an end-group tag; tag keeps
 * the whole tag last read.
 */
public final class Reader {
    public final ProtoReader input;
    public int tag;

    public Reader(ProtoReader input) {
        this.input = input;
    }

    public int readTag() throws IOException {
        tag = input.readTag();
        if (tag == 0 || (tag & 7) == 4) {
            return Integer.MAX_VALUE;
        }
        return tag >>> 3;
    }

    /** Skips the field of the last tag; false at the end of input or at an end-group tag. */
    public boolean skipField() throws IOException {
        if (input.isAtEnd() || tag == 0 || (tag & 7) == 4) {
            return false;
        }
        return input.skipField(tag);
    }

    public int readInt32() throws IOException {
        return input.readInt32();
    }

    public long readInt64() throws IOException {
        return input.readInt64();
    }

    public int readFixed32() throws IOException {
        return input.readFixed32();
    }

    public long readFixed64() throws IOException {
        return input.readFixed64();
    }

    public ByteString readBytes() throws IOException {
        return input.readBytes();
    }
}
