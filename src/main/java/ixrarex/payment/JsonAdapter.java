/*
 * Base for two-way JSON adapters: subclasses read and write T. toJsonTree writes the value into an
 * in-memory tree builder and returns the built tree. Any I/O error is rethrown as an unchecked
 * JsonIOException.
 */
package ixrarex.payment;

import com.google.gson.JsonIOException;

import java.io.IOException;

public abstract class JsonAdapter<T> {

    public abstract T read(JsonInputReader in) throws IOException;

    public abstract void write(JsonOutputWriter out, T value) throws IOException;


    public final Serialized toJsonTree(T value) {
        try {
            JsonTreeBuilder writer = new JsonTreeBuilder();
            write(writer, value);
            return writer.get();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

}
