package ixrarex.payment;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

import app.ixrarex.payment.TokenType;

/**
 * Reads JSON tokens for a JsonAdapter from a gson JsonReader.
 */
public final class JsonInputReader {
    public final JsonReader reader;

    public JsonInputReader(JsonReader reader) {
        this.reader = reader;
    }

    /** The kind of the next token, without consuming it. */
    public TokenType peek() throws IOException {
        return TokenType.valueOf(reader.peek().name());
    }

    public void nextNull() throws IOException {
        reader.nextNull();
    }

    /** The next number, or a string holding one, as an int; other tokens fail. */
    public int nextInt() throws IOException {
        return reader.nextInt();
    }
}
