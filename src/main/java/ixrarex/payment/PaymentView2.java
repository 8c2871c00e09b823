package ixrarex.payment;

public interface PaymentView2<T extends CardPaymentView> {

    void setLoading(boolean loading);

    /**
     * Implementations that do not support this operation inherit a throwing default.
     */
    default void notSupported() {
        throw new IllegalStateException("UnsupportedOperation");
    }

    void showProgress();

    void hideProgress();

    void showError(RequestMode mode);

    void showData(T cardData);

    void showOptions(PaymentOutcome paymentResult);
}
