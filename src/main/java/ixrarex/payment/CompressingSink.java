/*
 * Deflate-compresses bytes written to it into a buffered sink that wraps the given sink. write()
 * feeds each source segment to the Deflater and drains output straight into the buffer's writable
 * segments; flush() drains with a sync flush and then flushes the sink. close() finishes the
 * stream, ends the deflater and closes the sink, in that order, rethrowing the first failure.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.zip.Deflater;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public final class CompressingSink implements DataSink {
    public final ByteSink2 bufferedSink;
    public boolean closed;
    public final Deflater deflater;

    @IgnoreJRERequirement
    public final void deflate(boolean syncFlush) {
        Buffer2 buffer = this.bufferedSink.buffer2();
        while (true) {
            Segment writableSegment = buffer.writableSegment(1);
            // A segment holds at most 8192 bytes
            int free = 8192 - writableSegment.limit;
            int deflate = syncFlush ? this.deflater.deflate(writableSegment.data, writableSegment.limit, free, 2) : this.deflater.deflate(writableSegment.data, writableSegment.limit, free);
            if (deflate > 0) {
                writableSegment.limit += deflate;
                buffer.size += deflate;
                // Lets the buffered sink pass full segments downstream.
                this.bufferedSink.emitCompleteSegments();
            } else if (this.deflater.needsInput()) {
                // A segment that received no output is unlinked and recycled rather than left
                // empty in the buffer.
                if (writableSegment.pos == writableSegment.limit) {
                    buffer.head = writableSegment.pop();
                    SegmentPool.recycle(writableSegment);
                }
                return;
            }
        }
    }

    public CompressingSink(DataSink sink, Deflater deflater) {
        ParamChecks.checkParameterIsNotNull(sink, "sink");
        ParamChecks.checkParameterIsNotNull(deflater, "deflater");
        ByteSink2 buffer = CommonUtils.buffer(sink);
        ParamChecks.checkParameterIsNotNull(buffer, "sink");
        ParamChecks.checkParameterIsNotNull(deflater, "deflater");
        this.bufferedSink = buffer;
        this.deflater = deflater;
    }

    @Override
    public void write(Buffer2 buffer2, long byteCount) throws IOException {
        ParamChecks.checkParameterIsNotNull(buffer2, "source");
        CommonUtils.checkOffsetAndCount(buffer2.size, 0L, byteCount);
        long remaining = byteCount;
        while (remaining > 0) {
            Segment segment = buffer2.head;
            ParamChecks.checkNotNull(segment);
            // Takes at most one source segment per round: 10000 bytes in segments of 8192 and 1808
            // take two rounds.
            int min = (int) Math.min(remaining, segment.limit - segment.pos);
            this.deflater.setInput(segment.data, segment.pos, min);
            // The deflater reads the segment's own array, so it is drained before the segment is
            // advanced or recycled.
            deflate(false);
            buffer2.size = buffer2.size - min;
            segment.pos += min;
            if (segment.pos == segment.limit) {
                buffer2.head = segment.pop();
                SegmentPool.recycle(segment);
            }
            remaining -= min;
        }
    }

    @Override
    public void flush() throws IOException {
        deflate(true);
        this.bufferedSink.flush();
    }

    @Override
    public Timeout timeout() {
        return this.bufferedSink.timeout();
    }

    @Override
    public void close() throws IOException {
        // Repeated closes do nothing.
        if (closed) {
            return;
        }
        // Release every resource, then rethrow the first failure
        Throwable thrown = null;
        try {
            deflater.finish();
            deflate(false);
        } catch (Throwable e) {
            thrown = e;
        }
        try {
            deflater.end();
        } catch (Throwable e) {
            if (thrown == null) {
                thrown = e;
            }
        }
        try {
            bufferedSink.close();
        } catch (Throwable e) {
            if (thrown == null) {
                thrown = e;
            }
        }
        // Set even after a failure, so later calls skip the cleanup.
        closed = true;
        if (thrown != null) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        return "DeflaterSink(" + this.bufferedSink + ')';
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
