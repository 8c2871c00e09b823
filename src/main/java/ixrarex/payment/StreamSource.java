/*
 * Adapts an InputStream to ByteSource2 by reading directly into the tail segment of a Buffer2.
 * Each read checks the timeout, copies at most the tail segment's free space, and advances the
 * segment limit and the buffer size together.
 */
package ixrarex.payment;

import java.io.IOException;
import java.io.InputStream;

public final class StreamSource implements ByteSource2 {

    public final InputStream input;
    public final Timeout timeout;

    @Override
    public long read(Buffer2 sink, long byteCount) throws IOException {

        ParamChecks.checkNotNull(sink, "sink");
        // A zero count returns 0 without checking the timeout or touching the stream; a negative
        // count throws.
        if (byteCount == 0L) return 0L;
        if (!(byteCount >= 0L)) {
            throw new IllegalArgumentException(Strings.concatLong("byteCount < 0: ", byteCount));
        }
        try {
            timeout.throwIfReached();
            Segment tail = sink.writableSegment(1);
            // writableSegment(1) guarantees at least one free byte in a segment of 8192 bytes.
            // Example: with limit 8000 and byteCount 1000, at most 192 bytes are read, and the
            // stream may return fewer.
            int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
            int bytesRead = input.read(
                    tail.data,
                    tail.limit,
                    maxToCopy);
            if (bytesRead == -1) {
                // At end of stream, a tail holding no unread bytes is unlinked and recycled, so
                // the buffer keeps no empty segment; -1 is returned either way.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop();
                    SegmentPool.recycle(tail);
                }
                return -1L;
            }
            tail.limit += bytesRead;
            sink.size += bytesRead;
            return bytesRead;
        } catch (AssertionError e) {
            // Only assertion errors that RxPlugins classifies as I/O-related are rewrapped as
            // IOException; all others are rethrown.
            if (RxPlugins.isIoRelatedError(e))
                throw new IOException(e);
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        input.close();
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return Strings.newBuilder("source(")
                .append(input)
                .append(')').toString();
    }

    public StreamSource(InputStream input, Timeout timeout) {
        ParamChecks.checkNotNull(input, "input");
        ParamChecks.checkNotNull(timeout, "timeout");
        this.input = input;
        this.timeout = timeout;
    }
}
