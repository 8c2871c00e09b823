/*
 * Converts an HTTP response body into a typed object with a Gson type adapter. convert opens a
 * character reader over the body, parses one JSON value with the adapter and requires that nothing
 * follows it. It closes the body whether parsing succeeds or fails.
 */
package ixrarex.payment;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class GsonResponseConverter<T> implements Converter5 {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        // Reuse the body's cached reader, or open one in the content charset (UTF-8 by default)
        Reader reader = body.cachedReader;
        if (reader == null) {
            ByteSource source = body.source();
            MediaType contentType = body.contentType();
            Charset charset;
            if (contentType == null || (charset = contentType.charset(StandardCharsets.UTF_8)) == null) {
                charset = StandardCharsets.UTF_8;
            }
            reader = new ResponseBody.BomAwareReader(source, charset);
            // Storing the reader on the body lets a later read reuse it instead of opening a
            // second reader over the same source.
            body.cachedReader = reader;
        }
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            T result = adapter.read(jsonReader);
            // Trailing content after the first value, such as a second object in "{}{}", makes the
            // conversion fail instead of being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs on every path, including when the adapter or the end-of-document check throws.
            body.close();
        }
    }

}
