package ixrarex.payment;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;

public final class GsonResponseConverter<T> implements Converter2 {

    public final Gson gson;
    public final JsonAdapter<T> adapter;

    public GsonResponseConverter(Gson gson, JsonAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        // Reuse the body's cached reader, or open one in the content charset (UTF-8 by default)
        Reader reader = body.reader;
        if (reader == null) {
            ByteSource source = body.source();
            MediaType contentType = body.contentType();
            Charset charset;
            if (contentType == null || (charset = contentType.charset(TextCharsets.UTF_8)) == null) {
                charset = TextCharsets.UTF_8;
            }
            reader = new ResponseBody.BomAwareReader(source, charset);
            body.reader = reader;
        }
        JsonInput jsonReader = gson.newJsonReader(reader);
        try {
            T result = adapter.read(jsonReader);
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            body.close();
        }
    }

}
