/*
 * Base for messages that keep the fields they do not recognise instead of dropping them.
 * parseUnknownField copies each skipped field's raw bytes into a TlvMessage stored under its field
 * number in an IntKeyMap, creating the map on first use and keeping its keys sorted.
 * computeSerializedSize and writeTo then walk that map in slot order, so the kept fields are
 * counted and written back. clone gives the copy the result of IntKeyMap.clone in place of this
 * message's map.
 */
package ixrarex.payment;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;

public abstract class ExtendableMessage<M extends ExtendableMessage<M>> extends ProtoMessage {
    public IntKeyMap unknownFieldData;

    /**
     * Counts only the kept unknown fields, summing each stored field's own size over the first
     * size slots; a message that never kept one reports 0.
     */
    @Override
    public int computeSerializedSize() {
        IntKeyMap fields = this.unknownFieldData;
        if (fields == null) {
            return 0;
        }
        int size = 0;
        for (int i = 0; i < this.unknownFieldData.size; i++) {
            size += this.unknownFieldData.values[i].computeSerializedSize();
        }
        return size;
    }

    @Override
    public final ProtoMessage cloneMessage() throws CloneNotSupportedException {
        return (ExtendableMessage) clone();
    }

    /**
     * Copies through ProtoMessage.cloneMessage, then, if unknown fields exist, sets the copy's map
     * to the result of IntKeyMap.clone so the two messages do not hold the same map reference.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ExtendableMessage extendableMessage = (ExtendableMessage) super.cloneMessage();
        Charset charset = ArrayUtils.UTF8_CHARSET;
        IntKeyMap fields = this.unknownFieldData;
        if (fields != null) {
            extendableMessage.unknownFieldData = (IntKeyMap) fields.clone();
        }
        return extendableMessage;
    }

    /**
     * Writes the kept fields in slot order, which is ascending field number because insertion
     * keeps keys sorted; nothing is written when the map was never created.
     */
    public void writeTo(CodedOutput output) throws IOException {
        if (this.unknownFieldData != null) {
            for (int i = 0; i < this.unknownFieldData.size; i++) {
                this.unknownFieldData.values[i].writeTo(output);
            }
        }
    }

    /**
     * Called with the tag already read: it remembers the position, lets the input skip the field
     * and treats the skipped span as the field's raw bytes. A false from skipField is returned
     * without storing anything; otherwise true is returned once the bytes are attached to the
     * field's TlvMessage.
     */
    public final boolean parseUnknownField(CodedInput input, int tag) throws IOException {
        TlvMessage field;
        int start = input.position + 0;
        if (!input.skipField(tag)) {
            return false;
        }
        // Field number from the tag's upper bits, e.g. tag 26 gives field 3; the full tag stays
        // with the bytes in KeyedBytes.
        int fieldNumber = tag >>> 3;
        int length = input.position + 0 - start;
        byte[] bytes;
        // A zero-length skip shares the constant empty array instead of allocating one.
        if (length == 0) {
            bytes = ByteConstants.EMPTY_BYTES;
        } else {
            bytes = new byte[length];
            System.arraycopy(input.buffer, start + 0, bytes, 0, length);
        }
        KeyedBytes keyedBytes = new KeyedBytes(tag, bytes);
        IntKeyMap fields = this.unknownFieldData;
        if (fields == null) {
            this.unknownFieldData = new IntKeyMap();
            field = null;
        } else {
            int index = fields.indexOf(fieldNumber);
            TlvMessage[] values = fields.values;
            // A slot holding IntKeyMap.EMPTY counts as absent, so a new TlvMessage is made for it.
            field = (index < 0 || values[index] == IntKeyMap.EMPTY) ? null : values[index];
        }
        if (field == null) {
            field = new TlvMessage();
            IntKeyMap map = this.unknownFieldData;
            int index = map.indexOf(fieldNumber);
            if (index >= 0) {
                map.values[index] = field;
            } else {
                // keys stay sorted: insert at the position returned by the failed lookup
                int insertAt = ~index;
                // When the target slot lies inside the used range and holds EMPTY it is
                // overwritten in place without changing size; otherwise the arrays may grow and
                // later entries shift right. Example: keys [2, 5, 9], adding 7 gives insertAt 2,
                // key 9 moves to slot 3 and size becomes 4.
                if (insertAt >= map.size || map.values[insertAt] != IntKeyMap.EMPTY) {
                    int size = map.size;
                    if (size >= map.keys.length) {
                        // Arrays grow to computeCapacity(size + 1) only when every key slot is in
                        // use; existing entries keep their indexes.
                        int capacity = IntKeyMap.computeCapacity(size + 1);
                        int[] newKeys = new int[capacity];
                        TlvMessage[] newValues = new TlvMessage[capacity];
                        int[] oldKeys = map.keys;
                        System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
                        TlvMessage[] oldValues = map.values;
                        System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
                        map.keys = newKeys;
                        map.values = newValues;
                    }
                    int tail = map.size - insertAt;
                    if (tail != 0) {
                        int[] keys = map.keys;
                        int next = insertAt + 1;
                        System.arraycopy(keys, insertAt, keys, next, tail);
                        TlvMessage[] values = map.values;
                        System.arraycopy(values, insertAt, values, next, map.size - insertAt);
                    }
                    map.keys[insertAt] = fieldNumber;
                    map.values[insertAt] = field;
                    map.size++;
                } else {
                    map.keys[insertAt] = fieldNumber;
                    map.values[insertAt] = field;
                }
            }
        }
        // If the TlvMessage still holds a list of raw entries the bytes are queued; otherwise they
        // are decoded into the existing payload.
        List<KeyedBytes> list = field.entries;
        if (list != null) {
            list.add(keyedBytes);
        } else {
            Object payload = field.payload;
            if (payload instanceof ProtoMessage) {
                byte[] data = keyedBytes.data;
                CodedInput nestedInput = new CodedInput(data, data.length);
                int declaredLength = nestedInput.readVarint();
                // The leading varint must equal the bytes left after it: for 6 bytes with a
                // one-byte prefix of 5, 5 == 6 - 1 passes. A negative prefix is counted as ten
                // bytes, the size of a negative varint; any mismatch throws invalidLength.
                if (declaredLength == data.length - (declaredLength >= 0 ? CodedOutput.varintSize(declaredLength) : 10)) {
                    // The parsed message replaces the payload and the entry list is dropped, so
                    // later occurrences of this field take this branch too.
                    field.payload = ((ProtoMessage) field.payload).parseFrom(nestedInput);
                    field.entries = null;
                } else {
                    throw MessageParseException.invalidLength();
                }
            } else if (payload instanceof ProtoMessage[]) {
                Collections.singletonList(keyedBytes);
                throw new NoSuchMethodError();
            } else if (payload instanceof MessageValue) {
                Collections.singletonList(keyedBytes);
                throw new NoSuchMethodError();
            } else {
                Collections.singletonList(keyedBytes);
                throw new NoSuchMethodError();
            }
        }
        return true;
    }
}
