/*
 * Buffered sink that collects writes in an in-memory Buffer2 and passes bytes on to a DataSink.
 * Each write appends to the buffer and then calls emitCompleteSegments, which pushes on only the
 * bytes of complete segments. A partial tail stays buffered until emit, flush or close. The write
 * methods other than writeAll, along with emit and flush, throw IllegalStateException once close
 * has run. close writes the remainder, closes the sink and rethrows the first failure.
 */
package ixrarex.payment;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BufferedOutput implements ByteSink2 {
    /**
     * Downstream sink: it receives bytes through write calls, and flush and close pass through to
     * it.
     */
    public final DataSink sink;
    /**
     * Holds the bytes not yet passed to the sink; its size is the count still pending.
     */
    public final Buffer2 buffer;
    /**
     * Set by close even when writing or closing the sink failed, so a second close does nothing.
     */
    public boolean closed;

    public BufferedOutput(DataSink localSink) {
        super();
        ParamChecks.checkNotNull(localSink, "sink");
        this.sink = localSink;
        this.buffer = new Buffer2();
    }

    @Override
    public Buffer2 buffer2() {
        return this.buffer;
    }

    @Override
    public ByteSink2 writeUtf8(String string) throws IOException {
        ParamChecks.checkNotNull(string, "string");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeUtf8(string);
        return this.emitCompleteSegments();
    }

    @Override
    public ByteSink2 writeDecimalLong(long decimal) throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeDecimalLong(decimal);
        return this.emitCompleteSegments();
    }

    @Override
    public ByteSink2 writeHexLong(long hex) throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeHexLong(hex);
        return this.emitCompleteSegments();
    }

    @Override
    public ByteSink2 write(ByteString byteString) throws IOException {
        ParamChecks.checkNotNull(byteString, "byteString");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeByteString(byteString);
        return this.emitCompleteSegments();
    }

    /**
     * Pushes every buffered byte, including an incomplete last segment, but unlike flush it does
     * not flush the sink itself.
     */
    @Override
    public ByteSink2 emit() throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        } else {
            long segments = this.buffer.size;
            if (segments > 0L) {
                this.sink.write(this.buffer, segments);
            }
            return this;
        }
    }

    /**
     * Passes on only the byte count of fully filled segments, so small writes pile up in the
     * buffer; a count of zero means the sink is not called.
     */
    @Override
    public ByteSink2 emitCompleteSegments() throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        } else {
            long segments = this.buffer.completeSegmentByteCount();
            if (segments > 0L) {
                this.sink.write(this.buffer, segments);
            }
            return this;
        }
    }

    /**
     * Moves byteCount bytes from source into the own buffer, then emits complete segments, so the
     * source's bytes may sit partly here until a later emit.
     */
    @Override
    public void write(Buffer2 source, long byteCount) throws IOException {
        ParamChecks.checkNotNull(source, "source");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        } else {
            this.buffer.write(source, byteCount);
            this.emitCompleteSegments();
        }
    }

    /**
     * Writes out everything still buffered and then flushes the sink, so data reaches the next
     * layer; the sink is flushed even when the buffer is empty.
     */
    @Override
    public void flush() throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        } else {
            Buffer2 buffer = this.buffer;
            long size = buffer.size;
            if (size > 0L) {
                this.sink.write(buffer, size);
            }
            this.sink.flush();
        }
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return Strings.newBuilder("buffer(").append(this.sink).append(')').toString();
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    /**
     * Both steps run even if the first one fails. The first failure wins and a later one is
     * dropped: if the write throws an IOException and sink.close also throws, the IOException is
     * rethrown. closed is set before rethrowing, so the object counts as closed even when close
     * threw.
     */
    @Override
    public void close() {
        if (!this.closed) {
            Throwable failure = null;

            try {
                long size = this.buffer.size;
                if (size > 0L) {
                    this.sink.write(this.buffer, size);
                }
            } catch (Throwable e) {
                failure = e;
            }

            try {
                this.sink.close();
            } catch (Throwable e) {
                if (failure == null) {
                    failure = e;
                }
            }

            this.closed = true;
            if (failure != null) {
                // sneakyThrow rethrows a checked IOException without close declaring it; the
                // leading throw is never reached, because sneakyThrow always throws, and only
                // tells Java that control ends here.
                throw BufferedOutput.<RuntimeException>sneakyThrow(failure);
            }
        }

    }

    @Override
    public int write(ByteBuffer source) throws IOException {
        ParamChecks.checkNotNull(source, "source");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        } else {
            // The count the buffer reports is returned after the complete segments are emitted.
            int result = this.buffer.write(source);
            this.emitCompleteSegments();
            return result;
        }
    }

    /**
     * Returns the total number of bytes read. After each read, only complete segments are emitted,
     * so a partial tail stays buffered until emit, flush or close.
     */
    @Override
    public long writeAll(ByteSource2 source) throws IOException {
        ParamChecks.checkNotNull(source, "source");

        long totalBytesRead = 0L;
        while (true) {
            // Reads up to 8192 bytes per pass until the source returns -1; the source must be an
            // StreamSource for this cast to succeed.
            long readCount = ((StreamSource) source).read(this.buffer, 8192);
            if (readCount == -1L) {
                return totalBytesRead;
            }
            // Running total: for example, reads of 8192, 8192 and 3616 followed by -1 return
            // 20000.
            totalBytesRead += readCount;
            this.emitCompleteSegments();
        }
    }

    @Override
    public ByteSink2 write(byte[] source) throws IOException {
        ParamChecks.checkNotNull(source, "source");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        } else {
            this.buffer.write(source);
            return this.emitCompleteSegments();
        }
    }

    @Override
    public ByteSink2 write(byte[] source, int offset, int byteCount) throws IOException {
        ParamChecks.checkNotNull(source, "source");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        } else {
            this.buffer.write(source, offset, byteCount);
            return this.emitCompleteSegments();
        }
    }

    @Override
    public ByteSink2 writeByte(int b) throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        } else {
            this.buffer.writeByte(b);
            return this.emitCompleteSegments();
        }
    }

    @Override
    public ByteSink2 writeInt(int i) throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        } else {
            this.buffer.writeInt(i);
            return this.emitCompleteSegments();
        }
    }

    @Override
    public ByteSink2 writeShort(int s) throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        } else {
            this.buffer.writeShort(s);
            return this.emitCompleteSegments();
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so any Throwable passes through unchanged.
        throw (T) thrown;
    }
}
