/*
 * Contract for logging an error by level and deciding per level whether to retry.
 */
package ixrarex.payment;

public interface LogHandler {
    void logError(LogLevel level, String event, String action, String description, Throwable throwable);



    boolean shouldRetry(LogLevel level);
}
