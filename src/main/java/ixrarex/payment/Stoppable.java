package ixrarex.payment;

/**
 * A stop request's callback: stop() when the stop is done, onError when it failed.
 */
public interface Stoppable extends MarkerContract {
    void stop();

    void onError(ErrorData error);
}
