package ixrarex.payment;

/**
 * An external application's parent transaction lookup (the core's transaction details lookup,
 * PaymentView4.showTransactionStep): the found operation goes to the listener's attachListener, a
 * failed lookup to its handle as the mapped error, as ExternalResultHandler maps a failed search.
 * An unknown session ends the external session instead (ExternalErrorChecker).
 */
public final class TransactionLookupListener implements CardReaderCallback2<Notification2> {
    public final TerminalListener2 listener;
    public final ActivityContext activity;

    public TransactionLookupListener(TerminalListener2 listener, ActivityContext activity) {
        this.listener = listener;
        this.activity = activity;
    }

    /** A lookup that found no operation ends with the generic error, as a cancelled one does. */
    @Override
    public void onCardBound(DeviceState transaction) {
        if (transaction == null) {
            listener.handle(ErrorCode.ERROR_1, null);
            return;
        }
        listener.attachListener(transaction);
    }

    @Override
    public void onCompleted(Notification2 result) {
        if (!new ExternalErrorChecker(activity).check(result)) {
            ErrorDetail info = new ErrorMapper().fromStatus(result.errorCode);
            listener.handle(info.errorCode, new ErrorResponse4(Integer.parseInt(info.code), info.message));
        }
    }

    /** A cancelled lookup ends with the generic error, as a cancelled search does. */
    @Override
    public void onCancel() {
        listener.handle(ErrorCode.ERROR_1, null);
    }

    /** The request's repeat count. */
    @Override
    public void onResult(int stateResult) {
        activity.showRepeatDialog(stateResult);
    }

    /** A details lookup binds no card. */
    @Override
    public void onCardUnbound(DeviceState card) {
    }

    /** A details lookup selects no route. */
    @Override
    public void onRouteSelected(ResponseCode code) {
    }
}
