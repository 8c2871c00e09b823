package ixrarex.payment;

/**
 * The bonus selection screen's listener (BonusScreenBinder: save bonuses sends 0, spend sends the
 * amount shown): the amount picked goes to the payment core (setSelectedId, which keeps it for
 * the go-bonus step and runs that step), and the card flow is no longer busy with the selection.
 */
public class GoBonusSelectionCallback implements Listener4 {

    public final CardTransactionFlowController2 presenter;

    public GoBonusSelectionCallback(CardTransactionFlowController2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvent(Event2 event) {
        Integer amount = ((PaymentRequest3) event.payload).amount;
        presenter.setBusy(false);
        presenter.router.getPaymentView().setSelectedId(amount == null ? null : amount.longValue());
    }
}
