/*
 * Wraps one call for running later: when run, it tells the presenter it holds that card was chosen
 * as the payment method.
 */
package ixrarex.payment;

public final class CardModeRunnable implements Runnable
{
    public final CardTransactionFlowController2 presenter;
    
    public CardModeRunnable(final CardTransactionFlowController2 presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        this.presenter.onPaymentMethodSelected(PaymentMethod.CARD);
    }
}
