/*
 * Holds a message made of tagged byte entries plus an optional payload. toBytes sizes an array
 * with size(), which adds each entry's tag size to its data length, and writeTo fills it with each
 * entry's tag then raw bytes. hashCode rests on that encoding, and equals on the encoding or the
 * entries list. clone copies the list and copies the payload according to its runtime type. Sizing
 * and writing take only the entries: with a payload set, both throw NoSuchMethodError.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TlvMessage implements Cloneable {

    /**
     * Entries are written in list order; duplicates are written as many times as they appear.
     */
    public List<KeyedBytes> entries = new ArrayList<>();           // repeated
    public Object payload;

    public final byte[] toBytes() throws IOException {
        int length = size();
        // The array is exactly size() bytes long, so a correct writeTo fills it with no bytes left
        // over.
        byte[] outArray = new byte[length];
        ProtoWriter output = new ProtoWriter(outArray, length);
        writeTo(output);
        return outArray;
    }

    public final void writeTo(ProtoWriter output) throws IOException {
        // Only a null payload reaches the loop; any non-null payload throws NoSuchMethodError.
        switch (payload != null ? 1 : 0) {
            case 0x1:
                throw new NoSuchMethodError();
            default:
                int i = 0;
                while (i < entries.size()) {
                    KeyedBytes element = entries.get(i);
                    output.writeTag(element.code);
                    byte[] data = element.data;
                    int length = data.length;
                    // Checking the remaining space before put turns a short buffer into
                    // OutOfSpaceException with the position and limit, instead of a buffer
                    // overflow.
                    if (output.buffer.remaining() < length) {
                        throw new OutOfSpaceException(output.buffer.position(), output.buffer.limit());
                    }
                    output.buffer.put(data, 0, length);
                    ++i;
                }
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        TlvMessage result = new TlvMessage();
        try {
            if (entries == null) {
                result.entries = null;
            } else {
                // The new list holds the same KeyedBytes objects, so entries are shared with the
                // original, not copied.
                result.entries = new ArrayList<>(entries);
            }
            // The payload is copied by its runtime type. Arrays of arrays and arrays of messages
            // are copied one level deeper, and a payload of any other type leaves the clone's
            // payload null.
            if (payload != null) {
                if (payload instanceof ProtoMessage) {
                    result.payload = ((ProtoMessage) payload).clone();
                } else if (payload instanceof byte[]) {
                    result.payload = ((byte[]) payload).clone();
                } else if (payload instanceof byte[][]) {
                    byte[][] cloned = ((byte[][]) payload).clone();
                    result.payload = cloned;
                    for (int i = 0; i < cloned.length; ++i) {
                        cloned[i] = cloned[i].clone();
                    }
                } else if (payload instanceof boolean[]) {
                    result.payload = ((boolean[]) payload).clone();
                } else if (payload instanceof int[]) {
                    result.payload = ((int[]) payload).clone();
                } else if (payload instanceof long[]) {
                    result.payload = ((long[]) payload).clone();
                } else if (payload instanceof float[]) {
                    result.payload = ((float[]) payload).clone();
                } else if (payload instanceof double[]) {
                    result.payload = ((double[]) payload).clone();
                } else if (payload instanceof ProtoMessage[]) {
                    ProtoMessage[] cloned = ((ProtoMessage[]) payload).clone();
                    result.payload = cloned;
                    for (int i = 0; i < cloned.length; ++i) {
                        cloned[i] = (ProtoMessage) cloned[i].clone();
                    }
                }
            }
        } catch (CloneNotSupportedException e) {
            // Any CloneNotSupportedException while cloning payload messages becomes an
            // AssertionError.
            throw new AssertionError(e);
        }
        return result;
    }

    /** The encoded size (size()), under the name ExtendableMessage calls. */
    public final int computeSerializedSize() {
        return size();
    }

    /**
     * For example, one entry whose tag takes 1 byte and whose data is 3 bytes gives 4; an empty
     * list gives 0.
     */
    public final int size() {
        int dataSize = 0;
        switch (payload != null ? 1 : 0) {
            case 0x1:
                throw new NoSuchMethodError();
            default:
                for (KeyedBytes element : entries) {
                    dataSize += ProtoWriter.computeTagSize(element.code);
                    dataSize += element.data.length;
                }
                return dataSize;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TlvMessage)) return false;
        TlvMessage other = (TlvMessage) o;
        if (payload != null && other.payload != null) {

        } else if (entries == null || other.entries == null) {
            // When either list is null, the two messages are compared by their encoded bytes.
            try {
                return Arrays.equals(this.toBytes(), other.toBytes());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        } else {
            // When both lists are present, they are compared entry by entry with the list's
            // equals.
            return entries.equals(other.entries);
        }
        throw null;
    }

    @Override
    public final int hashCode() {
        int result;
        try {
            // The hash is that of the encoded bytes, offset by 527; like toBytes, it throws when a
            // payload is set.
            result = Arrays.hashCode(toBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return result + 527;
    }
}
