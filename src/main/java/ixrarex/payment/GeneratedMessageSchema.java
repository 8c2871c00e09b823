/*
 * Reads, writes, merges, sizes, compares and hashes messages that hold only extensions and unknown
 * fields. It uses the MessageSet layout, in which each extension is a group item holding a type id
 * and a message payload. Extension data goes through the ExtensionSchema2 hooks and everything
 * else through the FieldMerger for unknown fields. hasExtensions is fixed at construction from the
 * default instance and decides whether any extension work is done. Parsing works both from a
 * Reader and from a byte array, and both accept a payload that comes before its type id.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

// Schema for messages in MessageSet wire format.
public final class GeneratedMessageSchema<T> implements MessageSchema<T> {
    public final WritableMessage defaultInstance;
    public final ExtensionSchema2<?> extensionSchema;
    /**
     * Computed once from the default instance; when it is false, equality, hashing, merging and
     * sizing skip extensions.
     */
    public final boolean hasExtensions;
    public final FieldMerger<?, ?> unknownFieldSetSchema;

    public GeneratedMessageSchema(FieldMerger<?, ?> unknownFieldSetSchema, ExtensionSchema2<?> extensionSchema, WritableMessage defaultInstance) {
        this.unknownFieldSetSchema = unknownFieldSetSchema;
        this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final boolean isInitialized(T t) {
        // Only the extension set is checked; unknown fields play no part in initialization.
        return this.extensionSchema.getExtensionsFromMessage(t).isInitialized();
    }

    @Override
    public final T newInstance() {
        // buildPartial returns an instance even when required fields are missing.
        return (T) ((GeneratedMessage.Builder) this.defaultInstance.newBuilder()).buildPartial();
    }

    @Override
    public final void clear(T t) {
        this.unknownFieldSetSchema.clearUnknownFields(t);
        this.extensionSchema.clearExtensions(t);
    }

    @Override
    public final void writeTo(T t, MarkerInterface3 writer) throws IOException {
        Iterator iterator = this.extensionSchema.getExtensionsFromMessage(t).entryIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Arithmetic descriptor = (Arithmetic) entry.getKey();
            // Each MessageSet item must be a single, non-packed, message-typed extension; anything
            // else aborts the whole write.
            if (descriptor.getField() != ProtoFieldType.MESSAGE || descriptor.isRepeated() || descriptor.isPacked()) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
            // Lazy entries are resolved to their message before they are written.
            Object value = entry instanceof LazyFieldEntry ? ((LazyField) ((LazyFieldEntry) entry).entry.getValue()).value() : entry.getValue();
            MessageWriter messageWriter = (MessageWriter) writer;
            // Each item is written as type id plus message payload, in the field set's iteration
            // order. All items go out before any unknown field.
            messageWriter.writeMessageSetItem(descriptor.getNumber(), value);
        }
        FieldMerger<?, ?> unknownSchema = this.unknownFieldSetSchema;
        ((FieldMerger) unknownSchema).writeUnknownFields(unknownSchema.getUnknownFields(t), writer);
    }

    @Override
    public final void mergeFromStream(T t, Reader reader, ExtensionRegistry registry) throws IOException {
        boolean parseMore;
        FieldMerger<?, ?> unknownSchema = this.unknownFieldSetSchema;
        ExtensionSchema2 schema = this.extensionSchema;
        // The unknown-field builder is taken from the message here and put back in the finally
        // block. Fields read before an exception therefore stay on the message.
        Object builder = unknownSchema.getBuilder(t);
        FieldSet extensions = schema.getMutableExtensions(t);
        try {
            do {
                // readTag returns Integer.MAX_VALUE at the end of input, which ends the loop.
                if (reader.readTag() == Integer.MAX_VALUE) {
                    break;
                }
                int tag = reader.tag;
                // Tag 11 is field 1 with wire type 3 (1 << 3 | 3), the start of a MessageSet item
                // group.
                if (tag == 11) {
                    int typeId = 0;
                    Object extension = null;
                    ByteString byteString = null;
                    while (reader.readTag() != Integer.MAX_VALUE) {
                        int itemTag = reader.tag;
                        // Tag 16 is field 2 as a varint, the type id. It is looked up at once so
                        // that a payload that follows can be parsed directly.
                        if (itemTag == 16) {
                            typeId = reader.readInt32();
                            extension = schema.findExtensionByNumber(registry, this.defaultInstance, typeId);
                        } else if (itemTag == 26) {
                            if (extension != null) {
                                schema.parseFieldInto(reader, extension, registry, extensions);
                            } else {
                                byteString = reader.readBytes();
                            }
                        } else if (!reader.skipField()) {
                            break;
                        }
                    }
                    // Tag 12 is field 1 with wire type 4, the end of the group; any other last tag
                    // means the item is malformed.
                    if (reader.tag != 12) {
                        throw DecodeException.invalidEndTag();
                    } else if (byteString != null) {
                        // Buffered bytes are parsed now if the type id named a known extension.
                        // Otherwise they are stored as a length-delimited unknown field under the
                        // type id, so type id 7 with no registered extension keeps its payload as
                        // unknown field 7.
                        if (extension != null) {
                            schema.parseExtensionField(byteString, extension, registry, extensions);
                        } else {
                            ((FieldMerger) unknownSchema).addLengthDelimited(builder, typeId, byteString);
                        }
                    }
                    parseMore = true;
                } else if ((tag & 7) != 2) {
                    parseMore = reader.skipField();
                } else {
                    // tag >>> 3 is the field number, so tag 42 looks up extension field 5.
                    Object extension = schema.findExtensionByNumber(registry, this.defaultInstance, tag >>> 3);
                    if (extension == null) {
                        // The result of mergeOneField decides whether parsing continues.
                        parseMore = ((FieldMerger) unknownSchema).mergeOneField(builder, reader);
                    } else {
                        schema.parseFieldInto(reader, extension, registry, extensions);
                        parseMore = true;
                    }
                }
            } while (parseMore);
        } finally {
            ((FieldMerger) unknownSchema).setBuilder(t, builder);
        }
    }

    @Override
    public final void mergeFrom(T t, T other) {
        FieldMerger<?, ?> unknownSchema = this.unknownFieldSetSchema;
        Class<?> generatedClass = SchemaUtil.GENERATED_CLASS;
        ((FieldMerger) unknownSchema).setUnknownFields(t, ((FieldMerger) unknownSchema).mergeUnknown(unknownSchema.getUnknownFields(t), unknownSchema.getUnknownFields(other)));
        // Unknown fields are always merged, but extensions only when this schema has them.
        if (this.hasExtensions) {
            SchemaUtil.mergeExtensions(this.extensionSchema, t, other);
        }
    }

    @Override
    public final void mergeFromBytes(T t, byte[] data, int position, int limit, DecodeState state) throws IOException {
        GeneratedMessage message = (GeneratedMessage) t;
        UnknownFieldSetLite unknownFields = message.unknownFields;
        // EMPTY is shared and frozen, so a message still holding it gets a new mutable set before
        // anything is added.
        if (unknownFields == UnknownFieldSetLite.EMPTY) {
            unknownFields = UnknownFieldSetLite.newMutable();
            message.unknownFields = unknownFields;
        }
        ((ExtendableMessage) t).getMutableExtensions();
        GeneratedMessage.Extension extension = null;
        while (position < limit) {
            // readVarint leaves the decoded value in state.tag and returns the position after it.
            position = ParcelUtils.readVarint(data, position, state);
            int tag = state.tag;
            // As in mergeFromStream, tag 11 opens an item group; other tags are skipped unless
            // they are length-delimited.
            if (tag != 11) {
                if ((tag & 7) == 2) {
                    extension = (GeneratedMessage.Extension) this.extensionSchema.findExtensionByNumber(state.extensionRegistry, this.defaultInstance, tag >>> 3);
                    if (extension != null) {
                        MessageSchemaCache cache = MessageSchemaCache.INSTANCE;
                        throw new NoSuchMethodError();
                    }
                    // A length-delimited field with no matching extension is copied into
                    // unknownFields with its own tag.
                    position = ParcelUtils.readUnknownField(tag, data, position, limit, unknownFields, state);
                    continue;
                }
                position = ParcelUtils.skipField(tag, data, position, limit, state);
                continue;
            }
            int typeId = 0;
            ByteString byteString = null;
            while (position < limit) {
                position = ParcelUtils.readVarint(data, position, state);
                int itemTag = state.tag;
                int fieldNumber = itemTag >>> 3;
                int wireType = itemTag & 7;
                // Inside an item, field 2 with wire type 0 is the type id and field 3 with wire
                // type 2 is the payload. Anything else is skipped unless it is the end-of-group
                // tag 12.
                if (fieldNumber != 2) {
                    if (fieldNumber == 3) {
                        if (extension != null) {
                            MessageSchemaCache cache = MessageSchemaCache.INSTANCE;
                            throw new NoSuchMethodError();
                        }
                        if (wireType == 2) {
                            position = ParcelUtils.readBytes(data, position, state);
                            byteString = (ByteString) state.value;
                            continue;
                        }
                    }
                } else if (wireType == 0) {
                    position = ParcelUtils.readVarint(data, position, state);
                    // The type id is read as a varint too, so it also arrives in state.tag.
                    typeId = state.tag;
                    extension = (GeneratedMessage.Extension) this.extensionSchema.findExtensionByNumber(state.extensionRegistry, this.defaultInstance, typeId);
                    continue;
                }
                // Tag 12 ends the item, and the outer loop then goes on after it.
                if (itemTag == 12) {
                    break;
                }
                position = ParcelUtils.skipField(itemTag, data, position, limit, state);
            }
            if (byteString != null) {
                // The payload is stored as a length-delimited unknown field of the type id; for
                // example, type id 5 gives tag 5 << 3 | 2 = 42.
                unknownFields.addField((typeId << 3) | 2, byteString);
            }
        }
        // The loops stop once position reaches limit, so any other end value means the last field
        // ran past limit.
        if (position != limit) {
            throw DecodeException.truncatedMessage();
        }
    }

    @Override
    public final int getSerializedSize(T t) {
        FieldMerger<?, ?> unknownSchema = this.unknownFieldSetSchema;
        // Unknown fields are counted first; with no extensions, that is the whole size.
        int serializedSize = ((FieldMerger) unknownSchema).getSerializedSize(unknownSchema.getUnknownFields(t)) + 0;
        if (!this.hasExtensions) {
            return serializedSize;
        }
        FieldSet<?> extensions = this.extensionSchema.getExtensionsFromMessage(t);
        int extensionsSize = 0;
        // Both the array entries and the entries returned by entries() are summed, and each one is
        // sized in MessageSet item form.
        for (int index = 0; index < extensions.fields.arrayEntryCount(); index++) {
            extensionsSize += FieldSet.computeMessageSetEntrySize(extensions.fields.arrayEntryAt(index));
        }
        for (Map.Entry<?, Object> entry : extensions.fields.entries()) {
            extensionsSize += FieldSet.computeMessageSetEntrySize(entry);
        }
        return serializedSize + extensionsSize;
    }

    @Override
    public final boolean messagesEqual(T t, T other) {
        // Unknown fields must match first; extensions are compared only when this schema has them.
        if (!this.unknownFieldSetSchema.getUnknownFields(t).equals(this.unknownFieldSetSchema.getUnknownFields(other))) {
            return false;
        }
        if (this.hasExtensions) {
            return this.extensionSchema.getExtensionsFromMessage(t).equals(this.extensionSchema.getExtensionsFromMessage(other));
        }
        return true;
    }

    @Override
    public final int computeHash(T t) {
        int hashCode = this.unknownFieldSetSchema.getUnknownFields(t).hashCode();
        if (this.hasExtensions) {
            // The multiplier is 53, so an unknown-field hash of 1 and an extension hash of 2 give
            // 55.
            return (hashCode * 53) + this.extensionSchema.getExtensionsFromMessage(t).hashCode();
        }
        return hashCode;
    }
}
