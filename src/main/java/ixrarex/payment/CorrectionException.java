package ixrarex.payment;

/**
 * A Reed-Solomon block holds more errors than its error correction codewords can correct.
 */
public final class CorrectionException extends Exception {
    public CorrectionException(String message) {
        super(message);
    }
}
