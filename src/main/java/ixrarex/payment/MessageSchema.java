/*
 * Operations on messages of type T: clearing, and merging from another message, a byte range or a
 * reader with extensions; checking initialization, writing, equality, hashing and sizing; and
 * creating empty instances.
 */
package ixrarex.payment;

import java.io.IOException;

public interface MessageSchema<T> {
    void clear(T message);

    void mergeFrom(T message, T other);

    void mergeFromBytes(T message, byte[] data, int offset, int limit, DecodeState registers) throws IOException;

    boolean isInitialized(T message);

    void writeTo(T message, MessageWriter writer) throws IOException;

    void mergeFromReader(T message, Reader reader, ExtensionRegistry extensions) throws IOException;

    boolean messagesEqual(T message, T other);

    int computeHash(T message);

    int getSerializedSize(T message);

    T newInstance();
}
