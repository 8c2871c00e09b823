/*
 * Stop listener that runs the given completion runnable whether stopping succeeds or fails, and
 * logs the failure case.
 */
package ixrarex.payment;

public class StopCallbackAdapter implements Stoppable {
    public final Runnable onDone;

    /**
     * The controller argument is not stored.
     */
    public StopCallbackAdapter(PaymentController paymentController, Runnable runnable) {
        this.onDone = runnable;
    }

    @Override
    public void onError(ErrorData errorData) {
        Log2.info("An error has occurred during controller stop");
        this.onDone.run();
    }

    @Override
    public void stop() {
        this.onDone.run();
    }
}
