package ixrarex.payment;

public final class CardPresentTask implements Runnable {
    public final TransactionData5 transactionData;
    public final ExternalTransactionController screen;

    public CardPresentTask(ExternalTransactionController externalTransactionController, TransactionData5 transactionData) {
        this.screen = externalTransactionController;
        this.transactionData = transactionData;
    }

    @Override
    public final void run() {
        BaseTransactionPresenter externalTransactionContract = this.screen;
        TransactionData5 card = this.transactionData;
        // This always finishes as a card payment with the controller's own activity. viewHolder
        // must be set when this runs.
        externalTransactionContract.viewHolder.finishWithSuccess(PaymentInstrumentType.CARD, card, externalTransactionContract.activity);
    }
}
