package ixrarex.payment;

/**
 * A high surrogate without its low half (or a lone low one) met while encoding text as UTF-8.
 */
public class InvalidSurrogateException extends IllegalArgumentException {
    public InvalidSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
