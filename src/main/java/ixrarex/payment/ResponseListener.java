package ixrarex.payment;

/**
 * Receives the result of a request once it has been answered, or hears that the request was made
 * through an API call the SDK does not allow.
 */
public interface ResponseListener<T> {

    void onCompleted(T result);

    void onWrongApiCalled();
}
