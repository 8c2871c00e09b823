/*
 * Runnable that does nothing; INSTANCE is the shared ready-made one.
 */
package ixrarex.payment;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public void run() {
    }

}
