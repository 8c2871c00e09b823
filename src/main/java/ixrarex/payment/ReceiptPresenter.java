package ixrarex.payment;

/**
 * The receipt screen that a receipt form (EmailFormHandler) belongs to; the form hands control
 * back by selecting a flow.
 */
public interface ReceiptPresenter {

    void selectFlow(Flow flow);

    /**
     * Which part of the receipt screen is shown.
     */
    enum Flow {
        DEFAULT
    }
}
