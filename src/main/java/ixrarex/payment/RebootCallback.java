/*
 * Reports a reboot outcome to the screen: success hides the loading indicator, and failure shows
 * PaymentError.REBOOT_ERROR.
 */
package ixrarex.payment;

public class RebootCallback implements RebootActions {

    public final ScreenContract view;

    public RebootCallback(
            UpdateHandler updateHandler,
            ScreenContract updateView) {
        this.view = updateView;
    }

    @Override
    public void onSuccess() {
        view.hideLoading();
    }

    @Override
    public void onError() {
        view.showState(PaymentError.REBOOT_ERROR);
    }
}
