package ixrarex.payment;

/**
 * View that receives TypedRequest events through a single handleEvent call.
 */
public interface EventListener2 extends BaseView {
    void handleEvent(TypedRequest event);

    void onProgress(int progress);
}
