/*
 * Request body that writes the pairs as name=value joined by '&', so names [a, b] and values [1,
 * 2] give "a=1&b=2". The strings are written as given in UTF-8, with no encoding applied. One
 * method both measures and writes: contentLength runs it into a scratch buffer and returns the
 * byte count, while writeTo runs it into the sink's buffer and returns 0.
 */
package ixrarex.payment;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * A request body for the media type {@code application/x-www-form-urlencoded}.
 * Names and values are stored in parallel lists.
 */
public final class UrlEncodedFormBody extends BodyBase {

  public static final MediaType CONTENT_TYPE =
      MediaType.get("application/x-www-form-urlencoded");

    public final List<String> encodedNames;
    public final List<String> encodedValues;

  /**
   * When countBytes is true, the sink is ignored and may be null; otherwise the sink must be
   * non-null.
   */
  public final long writeBody(ByteSink2 sink, boolean countBytes) {
    try {
      Buffer2 buffer;
      if (countBytes) {
        buffer = new Buffer2();
      } else {
        ParamChecks.checkNotNull(sink);
        buffer = sink.buffer2();
      }
      // The count comes from the names list, so a shorter values list makes get throw, and any
      // extra values are never written.
      int size = encodedNames.size();
      for (int i = 0; i < size; i++) {
        if (i > 0) buffer.writeByte('&');
        buffer.writeUtf8(encodedNames.get(i));
        buffer.writeByte('=');
        buffer.writeUtf8(encodedValues.get(i));
      }
      if (!countBytes) {
        return 0L;
      }
      long byteCount = buffer.size;
      // The counted bytes are read out of the scratch buffer before their count is returned.
      buffer.readByteArray(byteCount);
      return byteCount;
    } catch (Throwable thrown) {
      // Any failure, checked or unchecked, is passed on unchanged through rethrow.
      throw rethrow(thrown);
    }
  }

  public UrlEncodedFormBody(List<String> encodedNames, List<String> encodedValues) {
    ParamChecks.checkParameterNotNull(encodedNames, "encodedNames");
    ParamChecks.checkParameterNotNull(encodedValues, "encodedValues");
    this.encodedNames = HttpUtils.toImmutableList(encodedNames);
    this.encodedValues = HttpUtils.toImmutableList(encodedValues);
  }

  @Override
  public long contentLength() {
    return writeBody(null, true);
  }

  @Override
  public MediaType contentType() {
    return CONTENT_TYPE;
  }

  @Override
  public void writeTo(ByteSink2 sink) throws IOException {
    ParamChecks.checkParameterNotNull(sink, "sink");
    writeBody(sink, false);
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

    public static final class Builder {
        public final List<String> names = new ArrayList<>();
        public final List<String> values = new ArrayList<>();
        public final Charset charset = null;
    }
}
