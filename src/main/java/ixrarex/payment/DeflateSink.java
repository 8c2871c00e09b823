package ixrarex.payment;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;

/**
 * Holds a buffer and a sink that compresses into it with a raw Deflater.
 */
public final class DeflateSink implements Closeable {
    
    public final Buffer2 buffer;

    public final Deflater deflater;

    public final CompressingSink sink;
    public final boolean preserveLength;

    public DeflateSink(boolean preserveLength) {
        this.preserveLength = preserveLength;
        this.buffer = new Buffer2();
        // The true flag selects raw deflate, with no zlib header or trailing checksum. Compressed
        // bytes accumulate in buffer.
        this.deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        this.sink = new CompressingSink(buffer, deflater);
    }

    @Override
    public void close() throws IOException {
        sink.close();
    }
}
