package ixrarex.payment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs beside the verification of a failed result: when the verification has not answered in
 * time, the result goes back to the calling app as it is. The shared flag lets only the first of
 * the verification callbacks and this task finish.
 */
public final class VerificationTask implements Runnable {
    /** How long the verification may take before the result is returned without it. */
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30);

    public final ExternalAppResultSender sender;
    public final AtomicBoolean finished;
    public final String response;

    public VerificationTask(ExternalAppResultSender sender, AtomicBoolean finished, String response) {
        this.sender = sender;
        this.finished = finished;
        this.response = response;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(TIMEOUT_MILLIS);
        } catch (InterruptedException e) {
            Log2.warn("Verification wait interrupted: %s", e.getMessage());
        }
        if (!finished.getAndSet(true)) {
            Log2.info("Verification did not answer in time");
            sender.finishWithResult(response);
        }
    }
}
