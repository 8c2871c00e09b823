package ixrarex.payment;

/**
 * The callback of the reader activation step (showContent): the activation outcome and its
 * repeats reach the payment's listener waiting for the customer's data (UserInputState), when
 * there is one; without it they are only logged.
 */
public class CardActivationCallback implements ActivationEvent {

    public final UserInputState view;
    public final TransactionController router;
    public final SessionStore session;

    public CardActivationCallback(UserInputState view, TransactionController router, SessionStore session) {
        this.view = view;
        this.router = router;
        this.session = session;
    }

    public CardActivationCallback() {
        this(null, null, null);
    }

    @Override
    public void onResponse(ActivationResult result) {
        Notification2<?, ?> notification = new Notification2<>(result.status, result.message, result.code);
        if (view == null) {
            Log2.info("Card reader activation: %s", result.status);
            return;
        }
        view.onCompleted(notification);
    }

    @Override
    public void onRepeat(int repeatCount) {
        if (view != null) {
            view.onResult(repeatCount);
        }
    }

    @Override
    public void onEvent(Event event) {
        ApiResult2 result = (ApiResult2) event;
        onResponse(new ActivationResult(result.source, result.errorCode, result.dataCode, null));
    }
}
