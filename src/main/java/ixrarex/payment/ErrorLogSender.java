/*
 * Runnable that logs a failed error-log send and then ends the external-app flow by passing the
 * stored message to finishWithResult.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ErrorLogSender implements Runnable {
    public final ExternalAppResultSender sender;
    public final String message;

    public ErrorLogSender(ExternalAppResultSender externalAppResultSender, String str) {
        this.sender = externalAppResultSender;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ExternalAppResultSender externalAppResultSender = this.sender;
        String str = this.message;
        // A null sender throws here, before anything is logged.
        Objects.requireNonNull(externalAppResultSender);
        Log2.info("An error has occurred during error logs sending");
        externalAppResultSender.finishWithResult(str);
    }
}
