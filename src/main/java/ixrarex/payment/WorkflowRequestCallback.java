package ixrarex.payment;

/**
 * Told how a workflow request goes: progress (the request's repeat count), failure, the readers
 * loaded for the next step, a wrong API call, or cancellation. It is the core's listener of a
 * step's fields (PaymentView4.showMenu): a load that does not bring the fields completes as a
 * failure.
 */
public interface WorkflowRequestCallback extends ReaderLoadListener<Notification2> {
    void onResult(int repeatCount);

    void onFailure(Notification2 result);

    void onWrongApi();

    void onCancelled();

    @Override
    default void onCompleted(Notification2 result) {
        onFailure(result);
    }

    @Override
    default void onCancel() {
        onCancelled();
    }
}
