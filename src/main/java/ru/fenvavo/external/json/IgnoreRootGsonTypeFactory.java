/*
 * Adapter factory for types annotated with TypeMarker; any other type gets null from create. It
 * wraps the adapter Gson would use for the type and re-emits that adapter's JSON tree member by
 * member inside a fresh object, while reading goes straight to the wrapped adapter.
 */
package ru.fenvavo.external.json;

import ixrarex.payment.GsonAdapterFactory;
import ixrarex.payment.JsonAdapter;
import ixrarex.payment.JsonOutputWriter;
import ixrarex.payment.TypeKey;
import ixrarex.payment.TypeMarker;
import ixrarex.payment.JsonInputReader;
import ixrarex.payment.JsonBuilder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.TypeAdapters;

import java.io.IOException;
import java.util.Map;

public class IgnoreRootGsonTypeFactory implements GsonAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> JsonAdapter<T> create(Gson gson, TypeKey<T> type) {
        if(type.rawType.getAnnotation(TypeMarker.class)==null) {
            return null;
        }
        // Not registered under this bridge, so gson hands out the adapter it would use without it.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(new JsonBuilder.FactoryBridge(this), (TypeToken<T>) TypeToken.get(type.type));
        return new JsonAdapter<T>() {

            @Override
            public void write(JsonOutputWriter out, T value) throws IOException {
                // A null value still produces an object, written as {} rather than JSON null.
                out.beginObject();
                if (value == null) {
                    out.endObject();
                    return;
                }
                // Writes each member of the delegate's tree by name and value
                for (Map.Entry<String, JsonElement> entry : delegate.toJsonTree(value).getAsJsonObject().entrySet()) {
                    out.name(entry.getKey());
                    TypeAdapters.JSON_ELEMENT.write(out.writer, entry.getValue());
                }
                out.endObject();
            }

            @Override
            public T read(JsonInputReader in) throws IOException {
                return delegate.read(in.reader);
            }

        };
    }
}
