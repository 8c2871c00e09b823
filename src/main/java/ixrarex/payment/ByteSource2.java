package ixrarex.payment;

import java.io.Closeable;
import java.io.IOException;

/**
 * A closeable source of bytes that are read into a buffer.
 */
 public
interface ByteSource2 extends Closeable {

  /**
   * Reads up to byteCount bytes into sink and returns the count as a long.
   */
  long read(Buffer2 sink, long byteCount) throws IOException;

  Timeout timeout();

  @Override void close() throws IOException;
}
