package ixrarex.payment;

/**
 * Hears the progress codes of a request while it runs.
 */
public interface BaseListener {

    void onStatus(int status);
}
