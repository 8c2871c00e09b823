/*
 * Stores unknown protobuf fields as parallel tag and value arrays that grow on demand, and writes,
 * sizes, compares and hashes them. Each tag packs the field number (tag >>> 3) and the wire type
 * (tag & 7). The wire type fixes the value's Java type: Long for varint and fixed64, ByteString
 * for length-delimited, a nested set for groups and Integer for fixed32. Only sets built as
 * mutable accept addField, and getSerializedSize keeps its first result in memoizedSerializedSize.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public final class UnknownFieldSetLite {
    /**
     * Shared by every message that has no unknown fields. addField on it throws, so callers swap
     * in newMutable first, as GeneratedMessageSchema does.
     */
    public static final UnknownFieldSetLite EMPTY = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
    /**
     * count is the number of used slots; array entries from count onward are spare capacity.
     */
    public int count;
    public boolean mutable;
    public int[] tags;
    public Object[] values;

    /**
     * A value of -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize = -1;

    /**
     * A group (wire type 3) is written as a start tag, its nested fields and then an end tag with
     * wire type 4. Wire types 4, 6 and 7 throw.
     */
    public static void writeField(int tag, Object value, MarkerInterface3 writer) throws IOException {
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            ((MessageWriter) writer).output.writeUInt64(fieldNumber, ((Long) value).longValue());
        } else if (wireType == 1) {
            ((MessageWriter) writer).output.writeFixed64(fieldNumber, ((Long) value).longValue());
        } else if (wireType == 2) {
            ByteString byteString = (ByteString) value;
            ((MessageWriter) writer).output.writeBytes(fieldNumber, byteString);
        } else if (wireType == 3) {
            MessageWriter messageWriter = (MessageWriter) writer;
            messageWriter.output.writeTag(fieldNumber, 3);
            ((UnknownFieldSetLite) value).writeTo(writer);
            messageWriter.output.writeTag(fieldNumber, 4);
        } else if (wireType == 5) {
            ((MessageWriter) writer).output.writeFixed32(fieldNumber, ((Integer) value).intValue());
        } else {
            throw new RuntimeException(ProtocolException2.invalidWireType());
        }
    }

    public static UnknownFieldSetLite newMutable() {
        // Starts with room for eight fields.
        return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
    }

    public UnknownFieldSetLite() {
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldSetLite(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public final void addField(int tag, Object value) {
        if (this.mutable) {
            int count = this.count;
            int[] tags = this.tags;
            if (count == tags.length) {
                // An array holding fewer than 4 fields grows by 8, so a zero-length array becomes
                // 8. Larger ones grow by half: a full 8-slot array becomes 12, then 18, then 27.
                int growth = count < 4 ? 8 : count >> 1;
                int newLength = count + growth;
                this.tags = Arrays.copyOf(tags, newLength);
                this.values = Arrays.copyOf(this.values, newLength);
            }
            int[] newTags = this.tags;
            int index = this.count;
            newTags[index] = tag;
            this.values[index] = value;
            this.count = index + 1;
            return;
        }
        // Frozen sets, EMPTY included, reject additions.
        throw new UnsupportedOperationException();
    }

    public final void writeTo(MarkerInterface3 writer) throws IOException {
        // requireNonNull runs only when there is something to write.
        if (this.count != 0) {
            Objects.requireNonNull(writer);
            for (int i = 0; i < this.count; i++) {
                writeField(this.tags[i], this.values[i], writer);
            }
        }
    }

    public final int getSerializedSize() {
        int fieldSize;
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int total = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                fieldSize = CodedOutput.computeUInt64Size(fieldNumber, ((Long) this.values[index]).longValue());
            } else if (wireType == 1) {
                ((Long) this.values[index]).longValue();
                fieldSize = CodedOutput.computeFixed64Size(fieldNumber);
            } else if (wireType == 2) {
                fieldSize = CodedOutput.computeBytesSize(fieldNumber, (ByteString) this.values[index]);
            } else if (wireType == 3) {
                // A group costs its nested size plus its tag twice, once for the start and once
                // for the end.
                fieldSize = ((UnknownFieldSetLite) this.values[index]).getSerializedSize() + (CodedOutput.computeTagSize(fieldNumber) << 1);
            } else if (wireType == 5) {
                ((Integer) this.values[index]).intValue();
                fieldSize = CodedOutput.computeFixed32Size(fieldNumber);
            } else {
                throw new IllegalStateException(ProtocolException2.invalidWireType());
            }
            total = fieldSize + total;
        }
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean tagsEqual;
        boolean valuesEqual;
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite other = (UnknownFieldSetLite) obj;
        int count = this.count;
        // Sets are equal only with the same count and, position by position, the same tags and
        // equal values. Order matters, and spare capacity beyond count is ignored.
        if (count == other.count) {
            int[] tags = this.tags;
            int[] otherTags = other.tags;
            int tagIndex = 0;
            while (true) {
                if (tagIndex >= count) {
                    tagsEqual = true;
                    break;
                } else if (tags[tagIndex] != otherTags[tagIndex]) {
                    tagsEqual = false;
                    break;
                } else {
                    tagIndex++;
                }
            }
            if (tagsEqual) {
                Object[] values = this.values;
                Object[] otherValues = other.values;
                int valueCount = this.count;
                int valueIndex = 0;
                while (true) {
                    if (valueIndex >= valueCount) {
                        valuesEqual = true;
                        break;
                    } else if (!values[valueIndex].equals(otherValues[valueIndex])) {
                        valuesEqual = false;
                        break;
                    } else {
                        valueIndex++;
                    }
                }
                if (valuesEqual) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeded from count, so an empty set gives (527*31 + 17) * 31 + 17 = 506991.
        int countHash = (this.count + 527) * 31;
        int[] tags = this.tags;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int index = 0; index < this.count; index++) {
            tagsHash = (tagsHash * 31) + tags[index];
        }
        int combined = (countHash + tagsHash) * 31;
        Object[] values = this.values;
        int valueCount = this.count;
        for (int index = 0; index < valueCount; index++) {
            valuesHash = (valuesHash * 31) + values[index].hashCode();
        }
        return combined + valuesHash;
    }
}
