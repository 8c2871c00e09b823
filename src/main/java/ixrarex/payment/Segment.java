package ixrarex.payment;

/**
 * A contiguous range of bytes in a shared byte array. Each segment in a buffer is a doubly-linked
 * list node referencing the following and preceding segments in the buffer.
 */
public final class Segment {

    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;

    public Segment next;
    public Segment prev;


    public Segment() {
        // A new segment owns a fresh 8192-byte array, is not shared, and starts with pos and limit
        // at 0.
        data = new byte[8192];
        owner = true;
        shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        ParamChecks.checkNotNullParameter(data, "data");
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Returns the next segment in the buffer, or `null` if this is the last segment.
     */
    public final Segment pop() {
        // A segment linked to itself is the only node, so the result is null.
        Segment result = next != this ? next : null;
        Segment previous = this.prev;
        // Both links must be set; popping an unlinked segment fails these null checks.
        ParamChecks.checkNotNull(previous);
        previous.next = this.next;
        Segment following = this.next;
        ParamChecks.checkNotNull(following);
        following.prev = this.prev;
        next = null;
        prev = null;
        return result;
    }

    /**
     * Appends a new segment. Returns the pushed segment.
     */
    public final Segment push(Segment segment) {
        ParamChecks.checkNotNullParameter(segment, "segment");

        // Inserts directly after this segment. This segment must already be linked, because next
        // is dereferenced.
        segment.prev = this;
        segment.next = this.next;

        Segment following = this.next;
        ParamChecks.checkNotNull(following);
        following.prev = segment;
        this.next = segment;
        return segment;
    }

    /**
     * Returns a new segment that shares its bytes with this segment.
     */
    public final Segment share() {
        // Marks this segment shared so writeTo will not compact its array, which the copy still
        // reads.
        this.shared = true;
        // The copy is not owner, so writeTo rejects it as a sink.
        return new Segment(this.data, this.pos, this.limit, true, false);
    }

    /**
     * Moves `byteCount` bytes from this segment to `sink`.
     */
    public final void writeTo(Segment sink, int byteCount) {
        ParamChecks.checkNotNullParameter(sink, "sink");
        if (!sink.owner) {
            throw new IllegalStateException("only owner can write".toString());
        }
        // Example: limit 8000, pos 500, 300 bytes gives 8300 > 8192. The 7500 live bytes shift to
        // 0, so limit becomes 7500, then 7800.
        if (sink.limit + byteCount > 8192) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) throw new IllegalArgumentException();
            if (sink.limit + byteCount - sink.pos > 8192) throw new IllegalArgumentException();
            // Copy sink bytes.
            ByteArrays.copyRangeDefault(sink.data, sink.data, 0, sink.pos, sink.limit, 2);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }

        // Copy byteCount bytes from the source to the sink.
        ByteArrays.copyRange(this.data, sink.data, sink.limit, this.pos, this.pos + byteCount);
        sink.limit += byteCount;
        // Source bounds are not checked: callers must keep byteCount within limit minus pos.
        this.pos += byteCount;
    }
}
