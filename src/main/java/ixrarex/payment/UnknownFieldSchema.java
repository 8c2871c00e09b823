/*
 * Implements the unknown-field operations for ProtoMessage objects on UnknownFieldSetLite, a list
 * of protobuf tags with their values. Each add method packs the field number and a wire type into
 * one tag as field << 3 | type, and writing or sizing gets the number back with tag >>> 3. A
 * message shares UnknownFieldSetLite.EMPTY until mutableFields gives it its own mutable set, and
 * the make-immutable methods clear the mutable flag.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public final class UnknownFieldSchema extends FieldMerger {
    @Override
    public final void writeTo(Object fields2, FieldWriter writer) throws IOException {
        UnknownFieldSetLite descriptor = (UnknownFieldSetLite) fields2;
        Objects.requireNonNull(descriptor);
        Objects.requireNonNull(writer);
        for (int i = 0; i < descriptor.count; i++) {
            // Dropping the three low wire-type bits leaves the field number, which is written with
            // the raw value through the MessageWriter. A writer of any other type fails the cast
            // with ClassCastException.
            int fieldNumber = descriptor.tags[i] >>> 3;
            Object value = descriptor.values[i];
            final MessageWriter messageWriter = (MessageWriter) writer;
            messageWriter.writeObject(fieldNumber, value);
        }
    }

    @Override
    public final void setFields(Object message, Object fields) {
        UnknownFieldSetLite unknownFieldSet = (UnknownFieldSetLite) fields;
        ((ProtoMessage) message).unknownFields = unknownFieldSet;
    }

    @Override
    public final void mergeFields(Object message, Object fields) {
        UnknownFieldSetLite unknownFieldSet = (UnknownFieldSetLite) fields;
        ((ProtoMessage) message).unknownFields = unknownFieldSet;
    }

    @Override
    public final Object merge(Object fields, Object fields2) {
        UnknownFieldSetLite addFieldsToDescriptor;
        UnknownFieldSetLite descriptor = (UnknownFieldSetLite) fields;
        UnknownFieldSetLite unknownFieldSet = (UnknownFieldSetLite) fields2;
        // Merging in an empty set returns the first set as it is, without copying.
        if (unknownFieldSet.equals(UnknownFieldSetLite.EMPTY)) {
            return descriptor;
        }
        // Neither input changes: the result is a new mutable set holding the first set's entries
        // followed by the second's. Merging 2 entries with 3 gives 5, with the second set's
        // entries at indices 2 to 4.
        int capacity = descriptor.count + unknownFieldSet.count;
        int[] copyOf = Arrays.copyOf(descriptor.tags, capacity);
        System.arraycopy(unknownFieldSet.tags, 0, copyOf, descriptor.count, unknownFieldSet.count);
        Object[] copyOf2 = Arrays.copyOf(descriptor.values, capacity);
        System.arraycopy(unknownFieldSet.values, 0, copyOf2, descriptor.count, unknownFieldSet.count);
        addFieldsToDescriptor = new UnknownFieldSetLite(capacity, copyOf, copyOf2, true);
        return addFieldsToDescriptor;
    }

    @Override
    public final void makeImmutableInPlace(Object message) {
        ((ProtoMessage) message).unknownFields.mutable = false;
    }

    @Override
    public final Object makeImmutable(Object fields) {
        UnknownFieldSetLite descriptor = (UnknownFieldSetLite) fields;
        descriptor.mutable = false;
        return descriptor;
    }

    @Override
    public final Object mutableFields(Object message) {
        ProtoMessage genanyMessage = (ProtoMessage) message;
        UnknownFieldSetLite descriptor = genanyMessage.unknownFields;
        // This is an identity check: the shared EMPTY instance is swapped for a new mutable set
        // before anything is returned, so additions go to this message's own set.
        if (descriptor == UnknownFieldSetLite.EMPTY) {
            UnknownFieldSetLite descriptor2 = UnknownFieldSetLite.newMutable();
            genanyMessage.unknownFields = descriptor2;
            return descriptor2;
        }
        return descriptor;
    }

    @Override
    public final int serializedSize(Object object) {
        UnknownFieldSetLite descriptor = (UnknownFieldSetLite) object;
        int result = descriptor.memoizedSerializedSize;
        // -1 means the size has not been computed yet, and the result is then cached in
        // memoizedSerializedSize for later calls.
        if (result != -1) {
            return result;
        }
        int fieldsSize = 0;
        for (int i = 0; i < descriptor.count; i++) {
            int tag = descriptor.tags[i] >>> 3;
            ByteString rawBytes = (ByteString) descriptor.values[i];
            // Each entry is sized as a message-set item: twice varintSize(1) for the enclosing
            // tags, the bytes as field 3 and the field number as field 2. Every value must be a
            // ByteString, or the cast throws.
            fieldsSize += (SizeComputer.varintSize(1) << 1) + SizeComputer.bytesSize(3, rawBytes) + SizeComputer.uInt32Size(2, tag);
        }
        descriptor.memoizedSerializedSize = fieldsSize;
        return fieldsSize;
    }

    @Override
    public final void addVarint(Object fields, int field, long value) {
        UnknownFieldSetLite unknownFieldSet = (UnknownFieldSetLite) fields;
        // Wire type 0 leaves the low bits clear. The other add methods set them to 1 for fixed64,
        // 2 for length-delimited, 3 for a group and 5 for fixed32, so field 4 as length-delimited
        // gets tag 34.
        unknownFieldSet.addField(field << 3, Long.valueOf(value));
    }

    @Override
    public final void addLengthDelimited(Object message, int fieldNumber, ByteString value) {
        UnknownFieldSetLite unknownFieldSet = (UnknownFieldSetLite) message;
        unknownFieldSet.addField(fieldNumber << 3 | 2, value);
    }

    @Override
    public final void addGroup(Object fields, int field, Object group) {
        UnknownFieldSetLite fieldSet = (UnknownFieldSetLite) fields;
        UnknownFieldSetLite groupFieldSet = (UnknownFieldSetLite) group;
        fieldSet.addField(field << 3 | 3, groupFieldSet);
    }

    @Override
    public final void writeFields(Object message, FieldWriter output) throws IOException {
        UnknownFieldSetLite unknownFieldSet = (UnknownFieldSetLite) message;
        unknownFieldSet.writeTo(output);
    }

    @Override
    public final boolean hasExtensions(ExtensionLookup container) {
        // This schema reports no extensions, whatever the container holds.
        return false;
    }

    @Override
    public final void addFixed64(Object message, int fieldNumber, long value) {
        UnknownFieldSetLite unknownFieldSet = (UnknownFieldSetLite) message;
        unknownFieldSet.addField(fieldNumber << 3 | 1, Long.valueOf(value));
    }

    @Override
    public final void addFixed32(Object message, int fieldNumber, int value) {
        UnknownFieldSetLite unknownFieldSet = (UnknownFieldSetLite) message;
        unknownFieldSet.addField(fieldNumber << 3 | 5, Integer.valueOf(value));
    }

    @Override
    public final int sizeOf(Object message) {
        UnknownFieldSetLite unknownFieldSet = (UnknownFieldSetLite) message;
        return unknownFieldSet.getSerializedSize();
    }

    @Override
    public final Object newBuilder() {
        return UnknownFieldSetLite.newMutable();
    }

    @Override
    public final Object getFields(Object message) {
        return ((ProtoMessage) message).unknownFields;
    }
}
