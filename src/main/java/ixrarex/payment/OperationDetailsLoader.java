package ixrarex.payment;

import ru.fenvavo.basempos.transaction.OperationActivity;

/**
 * Takes the answer to an operation details request (the core's transaction details lookup,
 * PaymentView4.showTransactionStep): the loading indicator the request showed is hidden, then the
 * details go to the result consumer, or the failure to the failure consumer.
 */
public final class OperationDetailsLoader implements CardReaderCallback2<Notification2> {
    public final OperationActivity activity;
    public final ChainableConsumer resultConsumer;
    public final ChainableConsumer failureConsumer;

    public OperationDetailsLoader(OperationActivity activity, ChainableConsumer resultConsumer, ChainableConsumer failureConsumer) {
        this.activity = activity;
        this.resultConsumer = resultConsumer;
        this.failureConsumer = failureConsumer;
    }

    public void onLoaded(Object details) {
        activity.dismissProgressDialog();
        resultConsumer.accept(details);
    }

    public void onFailed(Object failure) {
        activity.dismissProgressDialog();
        failureConsumer.accept(failure);
    }

    /** The found operation (TransactionDetailsCallback). */
    @Override
    public void onCardBound(DeviceState card) {
        onLoaded(card);
    }

    /** The lookup ended without details: its status, message and code. */
    @Override
    public void onCompleted(Notification2 result) {
        onFailed(result);
    }

    /** The request's repeat count, shown as the operations list shows it. */
    @Override
    public void onResult(final int stateResult) {
        activity.runOnUiThread(() -> activity.showRepeatDialog(stateResult));
    }

    @Override
    public void onCancel() {
        activity.dismissProgressDialog();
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
