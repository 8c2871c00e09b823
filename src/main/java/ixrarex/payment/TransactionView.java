package ixrarex.payment;

/**
 * View contract for a transaction screen: progress, error, result and closing.
 */
public interface TransactionView extends Location, BaseView {
    void close();

    void hideProgress2();

    void showError();

    void showProgress();

    void showResult(TransactionResult result, boolean success);
}
