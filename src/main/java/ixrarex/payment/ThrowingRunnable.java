/*
 * Task like Runnable whose run may throw checked exceptions.
 */
package ixrarex.payment;

public interface ThrowingRunnable {
    void run() throws Exception;
}
