/*
 * Gives access to the extensions of ExtendableMessage instances. It detects such messages, returns
 * their field set, freezes that set and finds an extension in a registry by message and field
 * number. GeneratedMessageSchema calls these hooks while it reads, writes, merges and compares
 * messages.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.Map;

public final class ExtensionSchema extends ExtensionSchema2<Object> {
    @Override
    public final boolean hasExtensions(WritableMessage message) {
        // Anything that is not an ExtendableMessage counts as having no extensions.
        // GeneratedMessageSchema checks this once and stores the answer in hasExtensions.
        return message instanceof ExtendableMessage;
    }

    @Override
    public final FieldSet<Object> getExtensionsFromMessage(Object message) {
        // Returns the message's live field set, not a copy.
        return ((ExtendableMessage) message).extensions;
    }

    @Override
    public final FieldSet<Object> getMutableExtensions(Object message) {
        return ((ExtendableMessage) message).getMutableExtensions();
    }

    @Override
    public final void clearExtensions(Object message) {
        FieldSet extensions = ((ExtendableMessage) message).extensions;
        // The set is frozen only once; after the first call, further calls do nothing.
        if (!extensions.isImmutable) {
            extensions.fields.makeImmutable();
            extensions.isImmutable = true;
        }
    }

    @Override
    public final <UnknownType, UnknownBuilder> UnknownBuilder parseUnknownField(Reader reader, Object extension, ExtensionRegistry registry, FieldSet<Object> extensions, UnknownBuilder unknownBuilder, FieldMerger<UnknownType, UnknownBuilder> unknownSchema) throws IOException {
        throw new NoSuchMethodError();
    }

    @Override
    public final void parseExtensionField(ByteString byteString, Object extension, ExtensionRegistry registry, FieldSet<Object> extensions) throws IOException {
        throw new NoSuchMethodError();
    }

    @Override
    public final void parseFieldInto(Reader reader, Object extension, ExtensionRegistry registry, FieldSet<Object> extensions) throws IOException {
        throw new NoSuchMethodError();
    }

    @Override
    public final void serializeExtension(MessageWriter writer, Map.Entry<?, ?> entry) throws IOException {
        entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final int computeEntrySize(Map.Entry<?, ?> entry) {
        entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final Object findExtensionByNumber(ExtensionRegistry registry, WritableMessage defaultInstance, int number) {
        // The key pairs the default instance with the field number, so the same number under
        // another message type is a separate entry. A missing key gives null, which callers treat
        // as an unknown field.
        return (GeneratedMessage.Extension<?, ?>) registry.entries.get(new ExtensionRegistry.ObjectIntKey(defaultInstance, number));
    }
}
