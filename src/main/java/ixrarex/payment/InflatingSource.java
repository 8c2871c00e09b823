package ixrarex.payment;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflates the bytes of a buffered source into the sinks it reads into. The inflater is fed one
 * segment of the source's buffer at a time; only what it has consumed is skipped from the source.
 */
public final class InflatingSource implements ByteSource2 {
    public final ReadableSource source;
    public final Inflater inflater;
    /** Bytes of the source's head segment handed to the inflater and not yet skipped. */
    public int bufferBytesHeldByInflater;
    public boolean closed;

    public InflatingSource(ReadableSource source, Inflater inflater) {
        ParamChecks.checkNotNullParameter(source, "source");
        ParamChecks.checkNotNullParameter(inflater, "inflater");
        this.source = source;
        this.inflater = inflater;
    }

    /**
     * Returns the number of inflated bytes, or -1 once the inflated stream has ended.
     */
    @Override
    public long read(Buffer2 sink, long byteCount) throws IOException {
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (byteCount == 0L) {
            return 0L;
        }
        while (true) {
            boolean sourceExhausted = refill();
            try {
                Segment tail = sink.writableSegment(1);
                int toRead = (int) Math.min(byteCount, Buffer2.SEGMENT_SIZE - tail.limit);
                int bytesInflated = inflater.inflate(tail.data, tail.limit, toRead);
                if (bytesInflated > 0) {
                    tail.limit += bytesInflated;
                    sink.size += bytesInflated;
                    return bytesInflated;
                }
                if (inflater.finished() || inflater.needsDictionary()) {
                    releaseInflatedBytes();
                    if (tail.pos == tail.limit) {
                        sink.head = tail.pop();
                        SegmentPool.recycle(tail);
                    }
                    return -1L;
                }
                if (sourceExhausted) {
                    throw new EOFException("source exhausted prematurely");
                }
            } catch (DataFormatException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Feeds the inflater when it needs input; returns true when the source has nothing left.
     */
    public boolean refill() throws IOException {
        if (!inflater.needsInput()) {
            return false;
        }
        releaseInflatedBytes();
        if (inflater.getRemaining() != 0) {
            throw new IllegalStateException("?");
        }
        if (source.exhausted()) {
            return true;
        }
        Segment head = source.buffer2().head;
        bufferBytesHeldByInflater = head.limit - head.pos;
        inflater.setInput(head.data, head.pos, bufferBytesHeldByInflater);
        return false;
    }

    /** Skips from the source the bytes the inflater has consumed. */
    public void releaseInflatedBytes() throws IOException {
        if (bufferBytesHeldByInflater == 0) {
            return;
        }
        int toRelease = bufferBytesHeldByInflater - inflater.getRemaining();
        bufferBytesHeldByInflater -= toRelease;
        source.skip(toRelease);
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        inflater.end();
        closed = true;
        source.close();
    }
}
