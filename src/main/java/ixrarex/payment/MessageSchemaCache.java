/*
 * Builds and caches one protobuf MessageCodec per message class, shared through INSTANCE.
 * getSchema looks the class up in a concurrent map and, on a miss, builds a codec from the
 * factory's message info and publishes it with putIfAbsent. createSchema chooses between a
 * message-set codec and a field codec, and between lite and full handlers, from the class and its
 * info.
 */
package ixrarex.payment;

import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class MessageSchemaCache {
    public static final MessageSchemaCache INSTANCE = new MessageSchemaCache();
    public final CodecFactory factory;

    public final ConcurrentMap<Class<?>, MessageCodec<?>> messageTypeCache =
            new ConcurrentHashMap<>();

    public MessageSchemaCache() {
        CodecFactory factory = null;
        // Any Throwable from the factory constructor is rethrown unchanged, checked ones included,
        // through rethrow.
        try {
            factory = new DefaultCodecFactory();
        } catch (Throwable e) {
            rethrow(e);
        }
        this.factory = factory;
    }

    /**
     * The cast to the inferred type T lets any Throwable be thrown without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Gets the schema for the given message type.
     */
    public final <T> MessageCodec<T> getSchema(Class<T> messageType) {
        Charset charset = ByteUtils.UTF8;
        Objects.requireNonNull(messageType, "messageType");
        MessageCodec<T> schema = (MessageCodec<T>) messageTypeCache.get(messageType);
        // Two threads may both build a codec on a miss; putIfAbsent keeps the first one stored and
        // the other caller adopts it, so all callers share one instance.
        if (schema == null) {
            schema = createSchema(messageType);
            MessageCodec<T> previous = (MessageCodec<T>) messageTypeCache.putIfAbsent(messageType, schema);
            if (previous != null) {
                schema = previous;
            }
        }

        return schema;
    }

    public final <T> MessageCodec<T> getSchemaForObject(T message) {
        // The lookup uses the runtime class, so a subclass gets its own codec; a null message
        // throws NullPointerException.
        return getSchema((Class<T>) message.getClass());
    }

    private <T> MessageCodec<T> createSchema(Class<T> messageType) {
        Class<?> generatedMessage = SchemaSupport.generatedMessageClass;

        // A class must extend LiteMessageBase or, when generatedMessageClass is loaded, that
        // class; while it is null, any class passes.
        if (!LiteMessageBase.class.isAssignableFrom(messageType)) {
            Class<?> generatedMessageClass = SchemaSupport.generatedMessageClass;
            if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
                throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
            }
        }

        CardReaderInfo messageInfo2 = ((DefaultCodecFactory) factory).infoSource.infoFor(messageType);

        // Connected info gives a MessageSetCodec over its connection, with lite classes using
        // fallbackSchema and full classes requiring fullSchema.
        if (messageInfo2.isConnected()) {
            if (LiteMessageBase.class.isAssignableFrom(messageType)) {
                return new MessageSetCodec<>(SchemaSupport.liteUnknownFields,
                        SchemaHolder2.fallbackSchema,
                        messageInfo2.getConnection());
            } else {
                UnknownFieldsHandler unknownFields = SchemaSupport.unknownFields;
                ExtensionsHandler extensions = SchemaHolder2.fullSchema;
                if (extensions == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                return new MessageSetCodec<>(unknownFields,
                        extensions,
                        messageInfo2.getConnection());
            }
        } else {
            if (LiteMessageBase.class.isAssignableFrom(messageType)) {
                // Reader type 1 gets an extensions handler, fallbackSchema for lite and fullSchema
                // for full; other types pass null, and full classes then use plainUnknownFields.
                boolean proto3 = messageInfo2.getReaderType() == 1;
                if (proto3) {
                    return FieldMessageCodec.create(messageInfo2, SchemaHolder3.liteSchema,
                            ColumnAccessor.lite,
                            SchemaSupport.liteUnknownFields,
                            SchemaHolder2.fallbackSchema,
                            SchemaHolder.LITE_SCHEMA);
                } else {
                    return FieldMessageCodec.create(messageInfo2, SchemaHolder3.liteSchema,
                            ColumnAccessor.lite,
                            SchemaSupport.liteUnknownFields,
                            null,
                            SchemaHolder.LITE_SCHEMA);
                }
            } else {
                boolean proto3 = messageInfo2.getReaderType() == 1;
                if (proto3) {
                    ExtensionsHandler extensions = SchemaHolder2.fullSchema;
                    if (extensions == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    return FieldMessageCodec.create(messageInfo2, SchemaHolder3.fullSchema,
                            ColumnAccessor.full,
                            SchemaSupport.unknownFields,
                            extensions,
                            SchemaHolder.FULL_SCHEMA);
                } else {
                    return FieldMessageCodec.create(messageInfo2, SchemaHolder3.fullSchema,
                            ColumnAccessor.full,
                            SchemaSupport.plainUnknownFields,
                            null,
                            SchemaHolder.FULL_SCHEMA);
                }
            }
        }
    }
}
