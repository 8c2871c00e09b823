/*
 * Turns a value into a JSON request body. The Gson type adapter writes the value through a UTF-8
 * writer into an in-memory buffer, and the buffer's bytes are then wrapped with the JSON media
 * type.
 */
package ixrarex.payment;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class GsonRequestBodyConverter<T> implements Converter5 {
  public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object convert(Object value) throws IOException {
    Buffer2 buffer = new Buffer2();
    OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, (T) value);
    // Closing the JSON writer flushes the UTF-8 writer into the buffer; if the bytes were read
    // before this, buffered output could be missing from them.
    jsonWriter.close();
    return new StreamRequestBody(buffer.readByteString(), MEDIA_TYPE);
  }
}
