package ixrarex.payment;

/**
 * Handles only CardDataEvent. It sets the transaction type and reports success right away.
 */
public class CardDataStep implements PaymentListener3 {
    public final AppConfig presenter;

    public CardDataStep(AppConfig presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handle(Request request) {
        // Assumes every request routed here is a ProcessorContract.
        final ProcessorContract contract = (ProcessorContract) request;
        presenter.putOrRemove(presenter.transactionValues, "transactionType", TransactionType.GET_CARD_DATA);
        // Success is reported with no payload.
        contract.onResult(new ApiResult2<>(ResultCode.SUCCESSFUL, null, null));
    }

    @Override
    public boolean canHandle(Event2 message) {
        return message instanceof CardDataEvent;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
