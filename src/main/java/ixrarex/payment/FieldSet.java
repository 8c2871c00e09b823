/*
 * Holds a message's field values in a SortedArrayMap keyed by descriptor, and validates, merges,
 * copies and sizes them. setField type-checks each value with checkFieldType and records whether
 * any LazyField was stored, which later makes entryIterator wrap entries. mergeFieldFrom combines
 * an incoming entry with the stored one, cloning values through cloneValue. The static size
 * helpers build on one another: computeMessageSetEntrySize falls back to computeFieldSize, which
 * sums computeElementSize, which adds a tag to computeSingularSize. A descriptor whose isZero() is
 * true always carries a List as its value.
 */
package ixrarex.payment;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

public final class FieldSet<FieldDescriptorType extends Arithmetic<FieldDescriptorType>> {
    /**
     * Shared empty instance, made immutable by the constructor below.
     */
    public static final FieldSet DEFAULT_INSTANCE = new FieldSet<>(true);

    /**
     * Entries sit either in the map's sorted array part or among its overflow entries, so any loop
     * that must visit every entry has to cover both.
     */
    public final SortedArrayMap<FieldDescriptorType, Object> fields;
    public boolean isImmutable;
    /**
     * Set when setField stores a LazyField and never cleared in this class; while set,
     * entryIterator wraps lazy values.
     */
    public boolean hasLazyFields;

    public FieldSet() {
        this.hasLazyFields = false;
        int marker = SortedArrayMap.marker;
        // Starts with capacity 16 and, unlike the other constructor, is not made immutable.
        this.fields = new UnmodifiableFieldMap(16);
    }

    public FieldSet(boolean immutable) {
        this.hasLazyFields = false;
        int marker = SortedArrayMap.marker;
        this.fields = new UnmodifiableFieldMap(0);
        // isImmutable still holds its default false at this check, so the map is always made
        // immutable and the flag set, whatever argument is passed.
        if (isImmutable) return;
        ((UnmodifiableFieldMap) fields).makeImmutable();
        this.isImmutable = true;
    }

    public static void checkFieldType(FieldType type, Object object) {
        Charset charset = ByteUtils.UTF8;
        // A null value fails here with NullPointerException before any type check.
        Objects.requireNonNull(object);
        boolean isValid;
        // The value must match the field's Java type. ENUM also accepts a raw Integer, BYTE_STRING
        // a byte array and MESSAGE a LazyField; any other Java type fails.
        switch (type.javaType) {
            case INT:
                isValid = object instanceof Integer;
                break;
            case LONG:
                isValid = object instanceof Long;
                break;
            case FLOAT:
                isValid = object instanceof Float;
                break;
            case DOUBLE:
                isValid = object instanceof Double;
                break;
            case BOOLEAN:
                isValid = object instanceof Boolean;
                break;
            case STRING:
                isValid = object instanceof String;
                break;
            case BYTE_STRING:
                isValid = (object instanceof ByteString) || (object instanceof byte[]);
                break;
            case ENUM:
                isValid = (object instanceof Integer)
                        || (object instanceof EnumLite);
                break;
            case MESSAGE:
                isValid = (object instanceof WritableMessage) || (object instanceof LazyField);
                break;
            default:
                isValid = false;
                break;
        }
        if (!isValid) {
            throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
        }
    }

    public static boolean isEntryInitialized(Map.Entry<? extends Arithmetic<?>, Object> value) {
        Arithmetic<?> arithmetic = value.getKey();
        // Only MESSAGE entries can be uninitialized, and all other entries pass. A list fails if
        // any element is inactive, a singular WritableMessage fails if it is inactive, and a
        // LazyField passes without a check.
        if (arithmetic.getField() == ProtoFieldType.MESSAGE) {
            if (arithmetic.isZero()) {
                List<WritableMessage> list = (List<WritableMessage>) value.getValue();
                for (WritableMessage v : list) {
                    if (!v.isActive()) {
                        return false;
                    }
                }
            } else {
                Object object = value.getValue();
                if (object instanceof WritableMessage) {
                    if (!((WritableMessage) object).isActive()) {
                        return false;
                    }
                } else if (!(object instanceof LazyField)) {
                    throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
                }
            }
        }
        return true;
    }

    public static Object cloneValue(Object object) {
        // A message is copied with copy() and a byte array gets a fresh array of the same length;
        // any other object, such as a String or a boxed number, is returned as the same reference.
        if (object instanceof CloneableMessage) {
            return ((CloneableMessage) object).copy();
        }
        if (object instanceof byte[]) {
            byte[] bytes = (byte[]) object;
            byte[] copy = new byte[bytes.length];
            System.arraycopy(bytes, 0, copy, 0, bytes.length);
            return copy;
        }
        return object;
    }

    public static int computeSingularSize(FieldType type, Object object) {
        int computeTagSize;
        // Returns the size of the value alone, without its tag. Fixed-width types give constants:
        // 8 for DOUBLE, FIXED64 and SFIXED64, 4 for FLOAT, FIXED32 and SFIXED32, and 1 for BOOL.
        // The casts still throw on a null value or a value of the wrong class.
        switch (type) {
            case DOUBLE: {
                ((Double) object).doubleValue();
                Logger logger = CodedOutputStream.logger;
                computeTagSize = 8;
                break;
            }
            case FLOAT: {
                ((Float) object).floatValue();
                Logger logger = CodedOutputStream.logger;
                computeTagSize = 4;
                break;
            }
            case INT64:
                computeTagSize = CodedOutputStream.computeUInt64SizeNoTag((Long) object);
                break;
            case UINT64:
                computeTagSize = CodedOutputStream.computeUInt64SizeNoTag((Long) object);
                break;
            case INT32:
                computeTagSize = CodedOutputStream.computeInt32SizeNoTag((Integer) object);
                break;
            case FIXED64:
            case SFIXED64: {
                ((Long) object).longValue();
                Logger logger = CodedOutputStream.logger;
                computeTagSize = 8;
                break;
            }
            case FIXED32:
            case SFIXED32: {
                ((Integer) object).intValue();
                Logger logger = CodedOutputStream.logger;
                computeTagSize = 4;
                break;
            }
            case BOOL: {
                ((Boolean) object).booleanValue();
                Logger logger = CodedOutputStream.logger;
                computeTagSize = 1;
                break;
            }
            // GROUP counts only the message's own serialized size, with no length prefix.
            case GROUP: {
                WritableMessage messageLite = (WritableMessage) object;
                Logger logger = CodedOutputStream.logger;
                computeTagSize = messageLite.getSerializedSize();
                break;
            }
            // A MESSAGE, and a BYTES value given as a byte array, is length-prefixed: a 5-byte
            // payload yields computeUInt32SizeNoTag(5) + 5.
            case MESSAGE: {
                if (object instanceof LazyField) {
                    LazyField lazyField = (LazyField) object;
                    Logger logger = CodedOutputStream.logger;
                    int serializedSize = lazyField.getSerializedSize();
                    computeTagSize = CodedOutputStream.computeUInt32SizeNoTag(serializedSize) + serializedSize;
                } else {
                    WritableMessage messageLite = (WritableMessage) object;
                    Logger logger = CodedOutputStream.logger;
                    int serializedSize = messageLite.getSerializedSize();
                    computeTagSize = CodedOutputStream.computeUInt32SizeNoTag(serializedSize) + serializedSize;
                }
                break;
            }
            // STRING also accepts a ByteString, which is sized as bytes.
            case STRING:
                if (object instanceof ByteString) {
                    computeTagSize = CodedOutputStream.computeBytesSizeNoTag((ByteString) object);
                } else {
                    computeTagSize = CodedOutputStream.computeStringSizeNoTag((String) object);
                }
                break;
            case BYTES: {
                if (object instanceof ByteString) {
                    computeTagSize = CodedOutputStream.computeBytesSizeNoTag((ByteString) object);
                } else {
                    byte[] arr = (byte[]) object;
                    Logger logger = CodedOutputStream.logger;
                    int length = arr.length;
                    computeTagSize = CodedOutputStream.computeUInt32SizeNoTag(length) + length;
                }
                break;
            }
            case UINT32:
                computeTagSize = CodedOutputStream.computeUInt32SizeNoTag((Integer) object);
                break;
            case SINT32:
                computeTagSize = CodedOutputStream.computeSInt32SizeNoTag((Integer) object);
                break;
            case SINT64:
                computeTagSize = CodedOutputStream.computeSInt64SizeNoTag((Long) object);
                break;
            case ENUM:
                // An enum is sized by its number, whether it arrives as an EnumLite or as a raw
                // Integer.
                if (object instanceof EnumLite) {
                    computeTagSize = CodedOutputStream.computeInt32SizeNoTag(((EnumLite) object).getNumber());
                } else {
                    computeTagSize = CodedOutputStream.computeInt32SizeNoTag((Integer) object);
                }
                break;
            default:
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
        }
        return computeTagSize;
    }

    public static int computeElementSize(FieldType type, int i, Object object) {
        // For a GROUP the tag size is counted twice, so a GROUP element costs two tags plus its
        // message size.
        int bytes = CodedOutputStream.computeTagSize(i);
        if (type == FieldType.GROUP) {
            WritableMessage messageLite = (WritableMessage) object;
            Charset charset = ByteUtils.UTF8;
            bytes *= 2;
        }
        return bytes + computeSingularSize(type, object);
    }

    public static int computeFieldSize(Arithmetic<?> fieldDescriptor, Object value) {
        int computeElementSize;
        FieldType type = fieldDescriptor.getMode();
        int number = fieldDescriptor.getScale();
        // When isNegative() is true, the list gets one tag and one length prefix around its summed
        // payloads; otherwise each element carries its own tag. Three FIXED32 values give 12 +
        // computeTagSize(n) + computeUInt32SizeNoTag(12) in the first case and 3 *
        // (computeTagSize(n) + 4) in the second.
        if (fieldDescriptor.isZero()) {
            List<Object> list = (List<Object>) (Object) value;
            int total = 0;
            if (fieldDescriptor.isNegative()) {
                for (Object object : list) {
                    total += computeSingularSize(type, object);
                }
                total += CodedOutputStream.computeTagSize(number) + CodedOutputStream.computeUInt32SizeNoTag(total);
            } else {
                for (Object object2 : list) {
                    total += computeElementSize(type, number, object2);
                }
            }
            computeElementSize = total;
        } else {
            computeElementSize = computeElementSize(type, number, value);
        }
        return computeElementSize;
    }

    public static int computeMessageSetEntrySize(Map.Entry<?, ?> entry) {
        int size;
        Arithmetic<?> fieldDescriptor = (Arithmetic<?>) entry.getKey();
        Object value = entry.getValue();
        // Only a singular MESSAGE entry, with isZero() and isNegative() both false, is sized as a
        // wrapper; every other entry falls back to computeFieldSize.
        if (fieldDescriptor.getField() == ProtoFieldType.MESSAGE && !fieldDescriptor.isZero() && !fieldDescriptor.isNegative()) {
            if (value instanceof LazyField) {
                LazyField rawMessageInfoWrapper = (LazyField) value;
                int number = ((Arithmetic<?>) entry.getKey()).getScale();
                int serializedSize = rawMessageInfoWrapper.getSerializedSize();
                // The wrapper counts the field-1 tag twice, then field 2 holding the number from
                // getScale(), then field 3 holding the payload with its length prefix.
                size = CodedOutputStream.computeTagSize(1) * 2;
                size += CodedOutputStream.computeUInt32Size(2, number);
                size += CodedOutputStream.computeTagSize(3);
                size += CodedOutputStream.computeUInt32SizeNoTag(serializedSize);
                size += serializedSize;
            } else {
                WritableMessage messageLite = (WritableMessage) value;
                int number2 = ((Arithmetic<?>) entry.getKey()).getScale();
                size = CodedOutputStream.computeTagSize(1) * 2;
                size += CodedOutputStream.computeUInt32Size(2, number2);
                size += CodedOutputStream.computeMessageSize(3, messageLite);
            }
            return size;
        }
        return computeFieldSize(fieldDescriptor, value);
    }

    public final void mergeFieldFrom(Map.Entry<FieldDescriptorType, Object> entry) {
        FieldDescriptorType fieldDescriptor = entry.getKey();
        Object value = entry.getValue();
        // An incoming LazyField, or one already stored for a list or MESSAGE field, stops the
        // merge with NoSuchMethodError.
        if (value instanceof LazyField) {
            int marker = LazyField.marker;
            throw new NoSuchMethodError();
        }
        if (fieldDescriptor.isZero()) {
            Object obj = fields.get(fieldDescriptor);
            if (obj instanceof LazyField) {
                int marker = LazyField.marker;
                throw new NoSuchMethodError();
            }
            // Elements are appended as clones to the stored list, which is changed in place; if no
            // list is stored yet, a new one is started.
            if (obj == null) {
                obj = new ArrayList();
            }
            List<Object> list = (List<Object>) obj;
            for (Object object : (List<Object>) value) {
                list.add(cloneValue(object));
            }
            this.fields.putEntry(fieldDescriptor, list);
        } else if (fieldDescriptor.getField() == ProtoFieldType.MESSAGE) {
            Object object2 = fields.get(fieldDescriptor);
            if (object2 instanceof LazyField) {
                int marker = LazyField.marker;
                throw new NoSuchMethodError();
            }
            // The first message for a field is stored as a clone. A later one is merged into the
            // stored message: through multiply when the stored value is a CloneableMessage, and
            // otherwise through add on its header, with the resulting builder built partially.
            if (object2 == null) {
                this.fields.putEntry(fieldDescriptor, cloneValue(value));
            } else {
                Object merged;
                if (object2 instanceof CloneableMessage) {
                    merged = fieldDescriptor.multiply((CloneableMessage) object2, (CloneableMessage) value);
                } else {
                    merged = ((GeneratedMessageLite.Builder) fieldDescriptor.add(((WritableMessage) object2).getHeader(), (WritableMessage) value)).buildPartial();
                }
                this.fields.putEntry(fieldDescriptor, merged);
            }
        } else {
            // Any other field is overwritten by a clone of the incoming value.
            this.fields.putEntry(fieldDescriptor, cloneValue(value));
        }
    }

    public final boolean isInitialized() {
        // Returns false at the first uninitialized entry, checking the array part first and then
        // the overflow entries.
        for (int i = 0; i < this.fields.getEntryCount(); i++) {
            Map.Entry<FieldDescriptorType, Object> entry = this.fields.getEntry(i);
            if (!isEntryInitialized(entry)) {
                return false;
            }
        }
        for (Map.Entry<FieldDescriptorType, Object> entry2 : this.fields.getOverflowEntries()) {
            if (!isEntryInitialized(entry2)) {
                return false;
            }
        }
        return true;
    }

    public final Iterator<Map.Entry<FieldDescriptorType, Object>> entryIterator() {
        // When a LazyField is stored, entries pass through LazyEntryIterator so that lazy values
        // come back wrapped; otherwise the map's own iterator is returned.
        if (hasLazyFields) {
            return new LazyEntryIterator<>(fields.entrySet().iterator());
        }
        return fields.entrySet().iterator();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The copy starts out modifiable. setField re-checks each value's type and copies lists
        // into new ArrayLists, but the values themselves are shared, not cloned.
        FieldSet<FieldDescriptorType> fieldSet = new FieldSet<>();
        for (int i = 0; i < fields.getEntryCount(); i++) {
            Map.Entry<FieldDescriptorType, Object> entry = fields.getEntry(i);
            fieldSet.setField(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<FieldDescriptorType, Object> entry2 : fields.getOverflowEntries()) {
            fieldSet.setField(entry2.getKey(), entry2.getValue());
        }
        // setField already sets this flag for any LazyField it stores; this assignment carries the
        // flag over unchanged.
        fieldSet.hasLazyFields = hasLazyFields;
        return fieldSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        FieldSet<?> fieldSet = (FieldSet<?>) obj;
        // Equality and hash depend only on the stored entries; isImmutable and hasLazyFields are
        // not compared.
        return this.fields.equals(fieldSet.fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    public final void setField(FieldDescriptorType descriptor, Object obj) {
        if (descriptor.isZero()) {
            // A list-valued field must be given a List. The list is copied first, so later changes
            // to the caller's list do not reach the set, and then each element is type-checked.
            if (!(obj instanceof List)) {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }
            ArrayList<Object> list = new ArrayList<>();
            list.addAll((List<Object>) obj);
            for (Object object : list) {
                checkFieldType(descriptor.getMode(), object);
            }
            obj = list;
        } else {
            checkFieldType(descriptor.getMode(), obj);
        }
        if (obj instanceof LazyField) {
            this.hasLazyFields = true;
        }
        fields.putEntry(descriptor, obj);
    }
}
