package ixrarex.payment;

import com.google.gson.Gson;

/**
 * Reads the saved card reader model from its JSON and writes session objects as JSON, with the
 * app's own Gson; null stays null both ways.
 */
public class JsonConverter {
    public final Gson gson = new GsonFactory().gson;

    public Object convert(Object json) {
        return json == null ? null : gson.fromJson((String) json, ReaderModel2.class);
    }

    public Object toJson(Object value) {
        return value == null ? null : gson.toJson(value);
    }
}
