package ixrarex.payment;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Receives bytes taken from a Buffer2.
 */
public interface DataSink extends Closeable, Flushable {

    /**
     * Removes byteCount bytes from source and writes them here.
     */
    void write(Buffer2 source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
