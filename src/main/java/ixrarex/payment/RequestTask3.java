/*
 * Sends a message through the result sender at most once per shared AtomicBoolean. getAndSet flips
 * the flag atomically, so when several tasks share one flag, only one send happens even across
 * threads.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestTask3 implements Runnable {
    public final ExternalAppResultSender sender;
    public final AtomicBoolean sent;
    public final String message;

    public RequestTask3(ExternalAppResultSender externalAppResultSender, AtomicBoolean atomicBoolean, String str) {
        this.sender = externalAppResultSender;
        this.sent = atomicBoolean;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ExternalAppResultSender sender = this.sender;
        AtomicBoolean sent = this.sent;
        String message = this.message;
        // The send task is built on every run, but it is executed only when the flag was still
        // false.
        LogSendTask2 task = new LogSendTask2(sender, message);
        // only the first run for this flag sends
        if (!sent.getAndSet(true)) {
            task.run();
        }
    }
}
