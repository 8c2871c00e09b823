package ixrarex.payment;

/**
 * Takes the error data a failed request brought back.
 */
public interface ErrorDataHandler {

    void handle(ErrorData data);
}
