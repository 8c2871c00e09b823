/*
 * Merges a serialized message, read from a whole byte array, into the builder's own message
 * instance, using the cached schema for that instance's class.
 */
package ixrarex.payment;

import java.io.IOException;

public abstract class AbstractMessageBuilder<MessageType extends AbstractMessageLite<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements ExtendedCloneable {
    public final BuilderType mergeFrom(byte[] bytes, ExtensionRegistry extensionRegistry) throws ProtocolException2 {
        int length = bytes.length;
        // The cast means any subclass must also be a GeneratedMessageLite.Builder, or this throws
        // ClassCastException.
        GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) this;
        builder.copyOnWrite();
        try {
            MessageSchemaCache.INSTANCE.getSchemaForObject(builder.instance)
                    .mergeFrom(builder.instance, bytes, 0, length + 0, new DecoderRegisters(extensionRegistry));
            return (BuilderType) builder;
        } catch (ProtocolException2 e) {
            throw e;
        } catch (IndexOutOfBoundsException unused) {
            throw ProtocolException2.truncatedMessage();
        } catch (IOException e2) {
            throw new RuntimeException("Reading from byte array should not throw IOException.", e2);
        }
    }
}
