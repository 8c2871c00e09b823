package ixrarex.payment;

/**
 * Single-method callback that receives a result event.
 */
public interface Callback6 {

    /**
     * Handling event
     *
     * @param event result event
     */
    void onResult(StatusEvent event);

}
