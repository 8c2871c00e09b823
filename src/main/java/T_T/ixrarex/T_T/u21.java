package T_T.ixrarex.T_T;

import java.util.concurrent.ThreadFactory;

/**
 * Each a() call returns a new v21 built over the one shared factory c.
 */
public final class u21 extends cz0 {

    public static final w21 c;
    public final ThreadFactory b;
    static {
        // Priority comes from the rx2.newthread-priority property and is clamped to 1..10. It
        // defaults to 5.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));
        c = new w21("RxNewThreadScheduler", priority);
    }

    public u21() {
        this.b = c;
    }

    @Override
    public cz0.c a() {
        return new v21(this.b);
    }
}
