package ixrarex.payment;

/**
 * Runs two close actions in order. The second runs even when the first fails; the first failure
 * is then thrown, with a failure of the second added to it as suppressed.
 */
public final class ComposedCloseRunnable implements Runnable {
    public final Runnable first;
    public final Runnable second;

    public ComposedCloseRunnable(Runnable first, Runnable second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        try {
            first.run();
        } catch (Throwable e1) {
            try {
                second.run();
            } catch (Throwable e2) {
                try {
                    e1.addSuppressed(e2);
                } catch (Throwable ignore) {
                    // the first failure is thrown as it is
                }
            }
            throw e1;
        }
        second.run();
    }
}
