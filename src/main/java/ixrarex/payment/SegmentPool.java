package ixrarex.payment;

/**
 * Keeps segments that buffers no longer use, up to 64 KiB of them, linked through next. A shared
 * segment is not kept: another buffer may still read its bytes.
 */
public final class SegmentPool {

    public static final long MAX_SIZE = 65536L;

    public static Segment next;

    public static long byteCount;

    private SegmentPool() {
    }

    public static void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("segment is still linked");
        }
        if (segment.shared) {
            return;
        }
        synchronized (SegmentPool.class) {
            if (byteCount + 8192L > MAX_SIZE) {
                return;
            }
            byteCount += 8192L;
            segment.next = next;
            segment.pos = 0;
            segment.limit = 0;
            next = segment;
        }
    }
}
