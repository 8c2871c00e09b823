package ixrarex.payment;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps an operator's outstanding request count. Long.MAX_VALUE means unbounded and is never
 * lowered; additions stop at Long.MAX_VALUE instead of overflowing.
 */
public final class BackpressureHelper {

    private BackpressureHelper() {
    }

    /**
     * a + b, or Long.MAX_VALUE when the sum overflows.
     */
    public static long addCap(long a, long b) {
        long u = a + b;
        return u < 0L ? Long.MAX_VALUE : u;
    }

    /**
     * Adds n to requested and returns the value before the addition.
     */
    public static long add(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = r + n;
            if (u < 0L) {
                u = Long.MAX_VALUE;
            }
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    /**
     * Takes the n emitted items off requested and returns what is left.
     */
    public static long produced(AtomicLong requested, long n) {
        for (;;) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long update = current - n;
            if (update < 0L) {
                RxPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }
            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
    }
}
