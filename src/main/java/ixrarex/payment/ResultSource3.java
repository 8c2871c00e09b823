package ixrarex.payment;

/**
 * Receives the error that ends a terminal request.
 */
public interface ResultSource3 {

    void onResult(ErrorData errorData);
}
