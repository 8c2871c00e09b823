package ixrarex.payment;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes JSON tokens for a JsonAdapter to a gson JsonWriter.
 */
public class JsonOutputWriter {
    public final JsonWriter writer;

    public JsonOutputWriter(JsonWriter writer) {
        this.writer = writer;
    }

    public JsonOutputWriter beginObject() throws IOException {
        writer.beginObject();
        return this;
    }

    public JsonOutputWriter endObject() throws IOException {
        writer.endObject();
        return this;
    }

    public JsonOutputWriter name(String name) throws IOException {
        writer.name(name);
        return this;
    }

    /** Writes the number, or null when there is none. */
    public JsonOutputWriter value(Number value) throws IOException {
        writer.value(value);
        return this;
    }
}
