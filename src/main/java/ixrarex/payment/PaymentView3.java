/*
 * View callbacks for showing and hiding loading and displaying an integer error code.
 */
package ixrarex.payment;

public interface PaymentView3 extends IntResultListener, TransactionListener5<TransactionResult2> {
    void showLoading();

    void showErrorCode(Integer errorCode);

    void hideLoading();
}
