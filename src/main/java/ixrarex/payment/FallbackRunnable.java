/*
 * Runs primary and then fallback, whether or not primary throws.
 */
package ixrarex.payment;

/**
 * Executes the primary runnable and always executes the fallback runnable afterward.
 */
public final class FallbackRunnable implements Runnable {
    public final Runnable primary;
    public final Runnable fallback;

    public FallbackRunnable(Runnable primary, Runnable fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        try {
            primary.run();
        } catch (Throwable throwable) {
            // On failure, errors from fallback are discarded and primary's throwable is rethrown,
            // with checked ones wrapped in IllegalStateException.
            try {
                fallback.run();
            } catch (Throwable ignored) {
            }
            if (throwable instanceof RuntimeException) {
                throw (RuntimeException) throwable;
            } else if (throwable instanceof Error) {
                throw (Error) throwable;
            } else {
                throw new IllegalStateException(throwable);
            }
        }
        // On the normal path fallback runs outside the try, so its exceptions propagate.
        fallback.run();
    }
}
