/*
 * Bundles a buffer, an Inflater and an InflatingSource that reads from that buffer through the
 * inflater; close closes the source.
 */
package ixrarex.payment;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Inflater;

public final class Decompressor implements Closeable {
    public final boolean noWrap;
    public final Buffer2 buffer;
    public final Inflater inflater;
    public final InflatingSource source;

    public Decompressor(boolean noWrap) {
        this.noWrap = noWrap;
        buffer = new Buffer2();
        // Passing true makes the Inflater expect raw deflate data without the zlib header and
        // checksum.
        inflater = new Inflater(true);
        source = new InflatingSource((ReadableSource) buffer, inflater);
    }

    @Override public void close() throws IOException {
        source.close();
    }
}
