package ixrarex.payment;

/**
 * View that receives TypedRequest events through a single handleEvent call.
 */
public interface EventListener2 extends BaseView {
    void handleEvent(TypedRequest event);

    /** The request is repeated; a listener that shows no progress (a method reference) keeps this. */
    default void onProgress(int progress) {
        Log2.debug("Request progress %d", progress);
    }
}
