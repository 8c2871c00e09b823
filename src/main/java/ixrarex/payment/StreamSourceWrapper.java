/*
 * Adapts a BufferedStream to StreamSource, either exposing the stream itself or reading its bytes
 * into a RawBytesValue.
 */
package ixrarex.payment;

import java.io.IOException;
import java.io.InputStream;

public class StreamSourceWrapper implements StreamSource {
  public BufferedStream source;

  public StreamSourceWrapper(BufferedStream source) {
    this.source = source;
  }

  @Override
  public InputStream getInputStream() {
    return source;
  }

  @Override
  public Asn1Primitive getContent() throws IOException {
    // Lets the checked IOException propagate to the caller.
    return new RawBytesValue(source.readBytes());
  }

  @Override
  public Asn1Primitive toBytes() {
    try {
      // Same read as getContent, but an IOException becomes an unchecked ReadException.
      return new RawBytesValue(source.readBytes());
    } catch (IOException e) {
      throw new ReadException("IOException converting stream to byte array: " + e.getMessage(), e);
    }
  }
}
