package ixrarex.payment;

/**
 * Marks what the SDK hands to an EventListener3: results, requests and screen callbacks.
 */
public interface Event {
}
