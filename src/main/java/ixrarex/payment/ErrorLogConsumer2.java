/*
 * Logs each accepted event's message after the stored prefix.
 */
package ixrarex.payment;

public final class ErrorLogConsumer2 implements ChainableConsumer {
    public final String prefix;

    public ErrorLogConsumer2(String prefix) {
        this.prefix = prefix;
    }

    public final void accept(Object obj) {
        // With prefix "Sync" and message "timeout", this logs "Sync: timeout". A non-ResultEvent
        // argument throws ClassCastException.
        Log2.logMessage(this.prefix + ": " + ((ResultEvent) obj).message);
    }
}
