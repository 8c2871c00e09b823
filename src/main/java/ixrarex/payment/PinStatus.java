package ixrarex.payment;

/**
 * How PIN entry on the PIN page ended (PinWebViewClient sets it from the URL the page requests).
 */
public enum PinStatus {
    ENTERED,
    CANCELLED,
    BY_PASSED,
    TIMEOUT,
    ERROR
}
