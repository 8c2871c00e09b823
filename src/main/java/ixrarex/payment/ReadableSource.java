package ixrarex.payment;

import java.io.IOException;

/**
 * A source that keeps the bytes it has read ahead in a buffer of its own, which a reader may take
 * from directly.
 */
public interface ReadableSource extends ByteSource2 {

    /** The buffer the bytes read ahead wait in. */
    Buffer2 buffer2();

    /** Whether no more bytes are buffered or can be read. */
    boolean exhausted() throws IOException;

    /** Discards byteCount bytes; throws EOFException when the source runs out first. */
    void skip(long byteCount) throws IOException;
}
