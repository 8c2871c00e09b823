/*
 * Reads one field of a tagged wire format and hands its value to a builder of type B through
 * abstract hooks, which subclasses also use to build, merge, size and write the finished field set
 * T. mergeField dispatches on the tag's wire type. A group is read by recursing with a fresh
 * builder until its end tag, then built and added as one value. Returning false marks an end-group
 * tag, which is what stops the group loop.
 */
package ixrarex.payment;

import java.io.IOException;

public abstract class FieldMerger<T, B> {

    /**
     * Uses the tag already held by the reader and returns true after consuming one field. Wire
     * types 0, 1, 2 and 5 map to varint, fixed64, bytes and fixed32; 6 and 7 throw
     * invalidWireType.
     */
    public final boolean mergeField(B builder, Reader reader) throws IOException {
        int tag = reader.tag;
        // the tag holds the field number in its upper bits and the wire type in the lowest three
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            addVarint(builder, fieldNumber, reader.readInt64());
            return true;
        } else if (wireType == 1) {
            addFixed64(builder, fieldNumber, reader.readFixed64());
            return true;
        } else if (wireType != 2) {
            if (wireType != 3) {
                if (wireType != 4) {
                    if (wireType == 5) {
                        addFixed32(builder, fieldNumber, reader.readFixed32());
                        return true;
                    }
                    throw ProtocolException2.invalidWireType();
                }
                return false;
            } else {
                B groupBuilder = newBuilder();
                // Expected end tag for this group, e.g. field 3 gives 3 << 3 | 4 = 28.
                int endTag = 4 | fieldNumber << 3;
                while (true) {
                    // The loop stops when readTag returns Integer.MAX_VALUE or a nested call meets
                    // an end-group tag; unless the reader's tag is then this group's end tag,
                    // invalidEndTag is thrown.
                    if (reader.readTag() == Integer.MAX_VALUE) {
                        break;
                    } else if (!mergeField(groupBuilder, reader)) {
                        break;
                    }
                }
                if (endTag != reader.tag) {
                    throw ProtocolException2.invalidEndTag();
                }
                addGroup(builder, fieldNumber, build(groupBuilder));
                return true;
            }
        } else {
            addBytes(builder, fieldNumber, reader.readBytes());
            return true;
        }
    }

    public abstract void addVarint(B builder, int fieldNumber, long value);

    public abstract void addBytes(B builder, int fieldNumber, ByteString value);

    public abstract void addGroup(B builder, int fieldNumber, T value);

    public abstract void writeTo(T fields, FieldWriter writer) throws IOException;

    public abstract boolean shouldSkip(Reader reader);

    public abstract void addFixed64(B builder, int fieldNumber, long value);

    public abstract void addFixed32(B builder, int fieldNumber, int value);

    public abstract void writeSetTo(T fields, FieldWriter writer) throws IOException;

    public abstract void storeFields(Object message, T fields);

    public abstract void storeBuilder(Object message, B builder);

    public abstract T merge(T first, T second);

    public abstract void seal(Object message);

    public abstract T build(B builder);

    public abstract int sizeOf(T fields);

    public abstract B newBuilder();

    public abstract T fieldsOf(Object message);

    public abstract B builderOf(Object message);

    public abstract int setSizeOf(T fields);
}
