package ixrarex.payment;

/**
 * Sizing of the shared task pool that parallel stream stages run on.
 */
public final class TaskPool {
    /** One worker per processor but the caller's, and at least one. */
    public static final int parallelism = Math.max(1, Runtime.getRuntime().availableProcessors() - 1);

    private TaskPool() {
    }
}
