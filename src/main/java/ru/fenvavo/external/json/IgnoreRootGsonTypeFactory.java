package ru.fenvavo.external.json;

import ixrarex.payment.GsonAdapterFactory;
import ixrarex.payment.JsonAdapter;
import ixrarex.payment.JsonOutputWriter;
import ixrarex.payment.TypeKey;
import ixrarex.payment.TypeMarker;
import ixrarex.payment.JsonInputReader;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;

import java.io.IOException;
import java.util.Map;

/**
 * Wraps only types annotated with TypeMarker. Returning null for other types leaves them to the
 * other registered factories.
 */
public class IgnoreRootGsonTypeFactory implements GsonAdapterFactory {

    @Override
    public <T> JsonAdapter<T> create(Gson gson, TypeKey<T> type) {
        if(type.rawType.getAnnotation(TypeMarker.class)==null) {
            return null;
        }
        final JsonAdapter<T> delegate = gson.f(this, type);
        return new JsonAdapter<T>() {

            @Override
            public void write(JsonOutputWriter out, T value) throws IOException {
                out.beginObject();
                if (value == null) {
                    return;
                }
                // Writes each member of the delegate's tree by name and value
                for (Object item : delegate.toJsonTree(value).asObject().entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    // Member names are written exactly as the delegate's tree holds them.
                    out.name((String) entry.getKey());
                    ((JsonAdapter) TypeAdapters.X).write(out, entry.getValue());
                }
            }

            // Reading goes straight to the delegate; only writing differs from it.
            @Override
            public T read(JsonInputReader in) throws IOException {
                return delegate.read(in);
            }

        };
    }
}
