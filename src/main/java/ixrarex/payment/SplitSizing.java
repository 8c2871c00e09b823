package ixrarex.payment;

/**
 * How finely a parallel stage splits its source: about four leaves per worker of the shared task
 * pool, and at least one element per leaf.
 */
public final class SplitSizing {

    public static final int LEAF_TARGET = TaskPool.parallelism << 2;

    private SplitSizing() {
    }

    public static int parallelism() {
        return TaskPool.parallelism;
    }

    /** The size below which a task stops splitting and works on its part itself. */
    public static long targetSize(long sizeEstimate) {
        long est = sizeEstimate / LEAF_TARGET;
        return est > 0L ? est : 1L;
    }
}
