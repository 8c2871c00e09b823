package ixrarex.payment;

/**
 * Told when reading the card, or starting the read, fails.
 */
public interface ReadErrorListener {
    void onError(ErrorData errorData);
}
