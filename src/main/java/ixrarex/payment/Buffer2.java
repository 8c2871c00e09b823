package ixrarex.payment;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * A growable queue of bytes held in a circular list of 8192-byte Segments: bytes are written at
 * the tail and read from the head. size is the number of readable bytes. It is a sink and a source
 * of its own: flush and close do nothing, and it never times out.
 */
public final class Buffer2 implements DataSink, ReadableSource {
    public static final int SEGMENT_SIZE = 8192;
    private static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

    public Segment head;
    public long size;

    /**
     * Returns the tail segment, or a new one after it, with room for at least minimumCapacity
     * bytes that this buffer may write to.
     */
    public Segment writableSegment(int minimumCapacity) {
        if (minimumCapacity < 1 || minimumCapacity > SEGMENT_SIZE) {
            throw new IllegalArgumentException("unexpected capacity");
        }
        if (head == null) {
            Segment result = new Segment();
            head = result;
            result.prev = result;
            result.next = result;
            return result;
        }
        Segment tail = head.prev;
        if (tail.limit + minimumCapacity > SEGMENT_SIZE || !tail.owner) {
            tail = tail.push(new Segment());
        }
        return tail;
    }

    /**
     * The number of bytes in segments that are full, which a sink can take without leaving a
     * partly filled segment behind.
     */
    public long completeSegmentByteCount() {
        long result = size;
        if (result == 0L) {
            return 0L;
        }
        Segment tail = head.prev;
        if (tail.limit < SEGMENT_SIZE && tail.owner) {
            result -= tail.limit - tail.pos;
        }
        return result;
    }

    /**
     * Moves byteCount bytes from the head of source to the tail of this buffer.
     */
    public void write(Buffer2 source, long byteCount) {
        if (source == this) {
            throw new IllegalArgumentException("source == this");
        }
        if (byteCount < 0 || byteCount > source.size) {
            throw new IllegalArgumentException("byteCount " + byteCount + " out of range, source size " + source.size);
        }
        while (byteCount > 0L) {
            Segment sourceHead = source.head;
            int toMove = (int) Math.min(byteCount, sourceHead.limit - sourceHead.pos);
            Segment tail = writableSegment(toMove);
            sourceHead.writeTo(tail, toMove);
            if (sourceHead.pos == sourceHead.limit) {
                source.head = sourceHead.pop();
            }
            source.size -= toMove;
            size += toMove;
            byteCount -= toMove;
        }
    }

    public Buffer2 write(byte[] source) {
        return write(source, 0, source.length);
    }

    public Buffer2 write(byte[] source, int offset, int byteCount) {
        if (offset < 0 || byteCount < 0 || offset + byteCount > source.length) {
            throw new ArrayIndexOutOfBoundsException("offset " + offset + ", byteCount " + byteCount + ", length " + source.length);
        }
        int limit = offset + byteCount;
        while (offset < limit) {
            Segment tail = writableSegment(1);
            int toCopy = Math.min(limit - offset, SEGMENT_SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        size += byteCount;
        return this;
    }

    /**
     * Copies the remaining bytes of source into this buffer; returns how many.
     */
    public int write(ByteBuffer source) {
        int byteCount = source.remaining();
        int remaining = byteCount;
        while (remaining > 0) {
            Segment tail = writableSegment(1);
            int toCopy = Math.min(remaining, SEGMENT_SIZE - tail.limit);
            source.get(tail.data, tail.limit, toCopy);
            remaining -= toCopy;
            tail.limit += toCopy;
        }
        size += byteCount;
        return byteCount;
    }

    public Buffer2 writeByteString(ByteString byteString) {
        return write(byteString.bytes, 0, byteString.bytes.length);
    }

    public Buffer2 writeUtf8(String string) {
        return write(string.getBytes(StandardCharsets.UTF_8));
    }

    public Buffer2 writeByte(int b) {
        Segment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        size += 1;
        return this;
    }

    /** Writes the low two bytes of s, big-endian. */
    public Buffer2 writeShort(int s) {
        Segment tail = writableSegment(2);
        byte[] data = tail.data;
        int limit = tail.limit;
        data[limit++] = (byte) ((s >>> 8) & 0xff);
        data[limit++] = (byte) (s & 0xff);
        tail.limit = limit;
        size += 2;
        return this;
    }

    /** Writes i as four bytes, big-endian. */
    public Buffer2 writeInt(int i) {
        Segment tail = writableSegment(4);
        byte[] data = tail.data;
        int limit = tail.limit;
        data[limit++] = (byte) ((i >>> 24) & 0xff);
        data[limit++] = (byte) ((i >>> 16) & 0xff);
        data[limit++] = (byte) ((i >>> 8) & 0xff);
        data[limit++] = (byte) (i & 0xff);
        tail.limit = limit;
        size += 4;
        return this;
    }

    /** Writes v as decimal ASCII digits, with a leading '-' when negative. */
    public Buffer2 writeDecimalLong(long v) {
        return writeUtf8(Long.toString(v));
    }

    /** Writes v as lowercase hexadecimal ASCII digits, without leading zeros ("0" for 0). */
    public Buffer2 writeHexLong(long v) {
        if (v == 0L) {
            return writeByte('0');
        }
        int width = (64 - Long.numberOfLeadingZeros(v) + 3) / 4;
        Segment tail = writableSegment(width);
        byte[] data = tail.data;
        for (int pos = tail.limit + width - 1; pos >= tail.limit; pos--) {
            data[pos] = HEX_DIGITS[(int) (v & 0xF)];
            v >>>= 4;
        }
        tail.limit += width;
        size += width;
        return this;
    }

    /**
     * Removes and returns every byte of this buffer.
     */
    public ByteString readByteString() {
        try {
            return new ByteString(readByteArray(size));
        } catch (EOFException e) {
            throw new AssertionError(e);
        }
    }

    public byte[] readByteArray(long byteCount) throws EOFException {
        if (byteCount < 0 || byteCount > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("byteCount: " + byteCount);
        }
        if (size < byteCount) {
            throw new EOFException();
        }
        byte[] result = new byte[(int) byteCount];
        int offset = 0;
        while (offset < result.length) {
            Segment s = head;
            int toCopy = Math.min(result.length - offset, s.limit - s.pos);
            System.arraycopy(s.data, s.pos, result, offset, toCopy);
            s.pos += toCopy;
            offset += toCopy;
            size -= toCopy;
            if (s.pos == s.limit) {
                head = s.pop();
            }
        }
        return result;
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public Timeout timeout() {
        return new Timeout();
    }

    @Override
    public Buffer2 buffer2() {
        return this;
    }

    @Override
    public boolean exhausted() {
        return size == 0L;
    }

    /**
     * Moves up to byteCount bytes to sink; -1 when this buffer is empty.
     */
    @Override
    public long read(Buffer2 sink, long byteCount) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (size == 0L) {
            return -1L;
        }
        if (byteCount > size) {
            byteCount = size;
        }
        sink.write(this, byteCount);
        return byteCount;
    }

    /**
     * Discards byteCount bytes from the head of this buffer.
     */
    @Override
    public void skip(long byteCount) throws EOFException {
        while (byteCount > 0L) {
            if (head == null) {
                throw new EOFException();
            }
            int toSkip = (int) Math.min(byteCount, head.limit - head.pos);
            size -= toSkip;
            byteCount -= toSkip;
            head.pos += toSkip;
            if (head.pos == head.limit) {
                Segment toRecycle = head;
                head = toRecycle.pop();
                SegmentPool.recycle(toRecycle);
            }
        }
    }

    /**
     * A view on one segment of a buffer at a time, for changing its bytes in place: data[start,
     * end) holds the bytes at offset within the buffer. offset is -1 before the first seek.
     */
    public static final class Cursor {
        public Buffer2 buffer;
        public Segment segment;
        public long offset = -1L;
        public byte[] data;
        public int start = -1;
        public int end = -1;

        public Cursor(Buffer2 buffer) {
            this.buffer = buffer;
        }

        /**
         * Moves to the segment holding the byte at offset and returns the number of readable
         * bytes from there, or -1 at or past the end of the buffer.
         */
        public int seek(long offset) {
            Buffer2 buffer = this.buffer;
            if (offset < -1 || offset > buffer.size) {
                throw new ArrayIndexOutOfBoundsException("offset=" + offset + " > size=" + buffer.size);
            }
            if (offset == -1L || offset == buffer.size) {
                this.segment = null;
                this.offset = offset;
                this.data = null;
                this.start = -1;
                this.end = -1;
                return -1;
            }
            Segment s = buffer.head;
            long segmentOffset = 0L;
            while (offset >= segmentOffset + (s.limit - s.pos)) {
                segmentOffset += s.limit - s.pos;
                s = s.next;
            }
            this.segment = s;
            this.offset = offset;
            this.data = s.data;
            this.start = s.pos + (int) (offset - segmentOffset);
            this.end = s.limit;
            return end - start;
        }
    }
}
