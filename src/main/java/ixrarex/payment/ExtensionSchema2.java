/*
 * Abstract hooks for reading, writing and sizing a message's extension fields, each set held in a
 * FieldSet typed by T. The class holds no state; subclasses supply every operation. The parse
 * methods take an ExtensionRegistry so extensions can be found by field number, and they may throw
 * IOException. parseUnknownField returns the unknown-field value, which is the way any update
 * reaches the caller.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.Map;

public abstract class ExtensionSchema2<T extends Arithmetic<T>> {

    public abstract boolean hasExtensions(WritableMessage prototype);

    public abstract FieldSet<T> getExtensionsFromMessage(Object message);

    public abstract FieldSet<T> getMutableExtensions(Object message);

    public abstract void clearExtensions(Object message);

    public abstract Object findExtensionByNumber(
            ExtensionRegistry extensionRegistry, WritableMessage defaultInstance, int number);

    public abstract int computeEntrySize(Map.Entry<?, ?> extension);

    public abstract void parseExtensionField(ByteString b, Object containerBuilder,
                                      ExtensionRegistry extensionRegistry, FieldSet<T> extensions)
            throws IOException;

    /**
     * Generic over the unknown-field set UT and its builder UB; the given FieldMerger acts on
     * them, and the possibly new builder is returned.
     */
    public abstract <UT, UB> UB parseUnknownField(Reader input, Object containerObject,
                                           ExtensionRegistry extensionRegistry, FieldSet<T> extensions, UB unknownFields,
                                           FieldMerger<UT, UB> unknownFieldSetBuilder)
            throws IOException;

    public abstract void parseFieldInto(Reader input, Object containerObject,
                                 ExtensionRegistry extensionRegistry, FieldSet<T> extensions) throws IOException;

    public abstract void serializeExtension(MessageWriter output, Map.Entry<?, ?> extension)
            throws IOException;
}
