/*
 * Assembles a Gson that runs the tree's own JSON types through gson. Bridge classes convert
 * between gson's JsonElement and the tree's Serialized nodes with toSerialized and toJsonElement,
 * and they adapt the tree's deserializers, serializers and adapter factories to gson's interfaces.
 * Callers configure it with applyDefaults, registerTypeAdapter and by adding to factories, then
 * call create, which is the only place the factories get registered. Which fields take part is
 * decided by FieldExclusion from the field annotations.
 */
package ixrarex.payment;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ixrarex.payment.NullElement;

/**
 * Builds a Gson from the tree's own adapters: deserializers and serializers over Serialized
 * values, and adapter factories over JsonAdapter. Each is wrapped in its gson counterpart.
 */
public final class JsonBuilder {
    /**
     * Public, so settings made on it directly also reach the Gson that create builds.
     */
    public final GsonBuilder builder = new GsonBuilder();
    /**
     * Read only in create, so a factory added after create has no effect on a Gson already
     * returned.
     */
    public final List<GsonAdapterFactory> factories = new ArrayList<>();

    /**
     * Only fields marked @FieldSerialization take part, each in the directions its flags allow.
     */
    public JsonBuilder applyDefaults() {
        // There are two strategies, one per direction, since a field's flags may allow writing but
        // not reading, or the reverse.
        builder.addSerializationExclusionStrategy(new FieldExclusion(true));
        builder.addDeserializationExclusionStrategy(new FieldExclusion(false));
        return this;
    }

    /**
     * A JsonDeserializer2 reads the type and a ValueSerializer writes it; anything else goes to gson
     * as it is.
     */
    public JsonBuilder registerTypeAdapter(Type type, Object adapter) {
        // wrapped keeps an adapter that was bridged in either role from also being handed to gson
        // unchanged. One that is both a JsonDeserializer2 and a ValueSerializer gets both bridges.
        boolean wrapped = false;
        if (adapter instanceof JsonDeserializer2) {
            builder.registerTypeAdapter(type, new DeserializerBridge((JsonDeserializer2) adapter));
            wrapped = true;
        }
        if (adapter instanceof ValueSerializer) {
            builder.registerTypeAdapter(type, new SerializerBridge((ValueSerializer) adapter));
            wrapped = true;
        }
        if (!wrapped) {
            builder.registerTypeAdapter(type, adapter);
        }
        return this;
    }

    public Gson create() {
        for (GsonAdapterFactory factory : factories) {
            builder.registerTypeAdapterFactory(new FactoryBridge(factory));
        }
        return builder.create();
    }

    /**
     * Objects, primitives and null become the tree's own nodes; any other value (an array) is kept
     * as the gson element it is.
     */
    public static Serialized toSerialized(JsonElement element) {
        // A Java null and a JSON null both map to the one NullElement instance.
        if (element == null || element.isJsonNull()) {
            return NullElement.INSTANCE;
        }
        if (element.isJsonPrimitive()) {
            com.google.gson.JsonPrimitive primitive = element.getAsJsonPrimitive();
            // Booleans and numbers are tested first, and any other primitive is read as a string.
            if (primitive.isBoolean()) {
                return new JsonPrimitive(primitive.getAsBoolean());
            }
            if (primitive.isNumber()) {
                return new JsonPrimitive(primitive.getAsNumber());
            }
            return new JsonPrimitive(primitive.getAsString());
        }
        if (element.isJsonObject()) {
            // Members are converted recursively, so an array nested inside an object also ends up
            // as a GsonElement.
            JsonObject object = new JsonObject();
            for (Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
                object.members.put(member.getKey(), toSerialized(member.getValue()));
            }
            return object;
        }
        // For [1, 2] this wraps the gson array unchanged and toJsonElement unwraps it again, so
        // arrays survive a round trip.
        return new GsonElement(element);
    }

    public static JsonElement toJsonElement(Serialized value) {
        if (value == null || value instanceof NullElement) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonPrimitive) {
            Object primitive = ((JsonPrimitive) value).value;
            if (primitive instanceof Boolean) {
                return new com.google.gson.JsonPrimitive((Boolean) primitive);
            }
            if (primitive instanceof Number) {
                return new com.google.gson.JsonPrimitive((Number) primitive);
            }
            // A primitive's value must be a Boolean, Number or String here; anything else fails
            // this cast.
            return new com.google.gson.JsonPrimitive((String) primitive);
        }
        if (value instanceof JsonObject) {
            com.google.gson.JsonObject object = new com.google.gson.JsonObject();
            for (Map.Entry<String, Serialized> member : ((JsonObject) value).entries()) {
                object.add(member.getKey(), toJsonElement(member.getValue()));
            }
            return object;
        }
        // Any Serialized that is not null, a primitive or an object must be a GsonElement, or this
        // cast fails.
        return ((GsonElement) value).element;
    }

    /** A gson element the tree has no node for. */
    public static final class GsonElement extends Serialized {
        public final JsonElement element;

        public GsonElement(JsonElement element) {
            this.element = element;
        }

        @Override
        public String getAsString() {
            return element.getAsString();
        }
    }

    public static final class FieldExclusion implements ExclusionStrategy {
        public final boolean serializing;

        public FieldExclusion(boolean serializing) {
            this.serializing = serializing;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            // @FieldSerialization wins when present, and a field with neither annotation is
            // skipped in both directions. With @JsonField(deserialize = false), the field is
            // written but skipped when read.
            FieldSerialization marker = field.getAnnotation(FieldSerialization.class);
            if (marker == null) {
                // @JsonField marks the fields of the records that use it, with the same two flags.
                JsonField json = field.getAnnotation(JsonField.class);
                return json == null || (serializing ? !json.serialize() : !json.deserialize());
            }
            return serializing ? !marker.serialize() : !marker.deserialize();
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            // Selection works per field only; no class is ever skipped.
            return false;
        }
    }

    public static final class DeserializerBridge implements JsonDeserializer<Object> {
        public final JsonDeserializer2 deserializer;

        public DeserializerBridge(JsonDeserializer2 deserializer) {
            this.deserializer = deserializer;
        }

        @Override
        public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            try {
                // The tree's deserializers read only the element, so they get no context.
                return deserializer.deserialize(toSerialized(json), type, null);
            } catch (BridgeException e) {
                // Rethrown as gson's own parse failure so that callers of Gson see one exception
                // type.
                throw new JsonParseException(e.getMessage(), e);
            }
        }
    }

    public static final class SerializerBridge implements JsonSerializer<Object> {
        public final ValueSerializer serializer;

        public SerializerBridge(ValueSerializer serializer) {
            this.serializer = serializer;
        }

        @Override
        public JsonElement serialize(Object src, Type type, final JsonSerializationContext context) {
            // Nested values go back through gson's context, so they use the adapters registered on
            // this Gson, and each result is turned into a tree node.
            SerializeContext treeContext = new SerializeContext() {
                @Override
                public Serialized serialize(Object value) {
                    return toSerialized(context.serialize(value));
                }
            };
            return toJsonElement(serializer.serialize(src, type, treeContext));
        }
    }

    public static final class FactoryBridge implements TypeAdapterFactory {
        public final GsonAdapterFactory factory;

        public FactoryBridge(GsonAdapterFactory factory) {
            this.factory = factory;
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // The TypeToken is handed on as a TypeKey. A null adapter tells gson this factory does
            // not handle the type, so gson tries the next factory.
            final JsonAdapter<T> adapter = factory.create(gson, new TypeKey<>(type));
            if (adapter == null) {
                return null;
            }
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    // Each call wraps gson's stream in a new tree writer, and read does the same
                    // with a reader.
                    adapter.write(new JsonOutputWriter(out), value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    return adapter.read(new JsonInputReader(in));
                }
            };
        }
    }
}
