/*
 * Payment view that can also show a PaymentError state and a loading indicator.
 */
package ixrarex.payment;

public interface ScreenContract extends CardPaymentView {

    void showState(PaymentError state);

    void showLoading();

    void hideLoading();
}
