package ixrarex.payment;

/**
 * The run of a service operation. The reader update's handler (UpdateHandler) reports to it as
 * its screen: a failed download, install or reboot ends the run with that error's text; a reader
 * that already has the configured version, or one updated and restarted, ends it successfully.
 */
public class ServiceOperationFlow extends TransactionFlow implements ScreenContract {

    public ServiceOperationFlow(ServiceOperationCallback callback, ModuleRegistry modules, DelayedCallback callbackExecutor, TransactionResponse2 response) {
        super(callback, callbackExecutor, modules, response);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showState(PaymentError state) {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        Notification2 result = new Notification2(AuthResult2.WITH_ERROR, state.getMessage(), null);
        post(() -> {
            callback.onCompleted(result);
            callback.onFailure();
        });
    }

    /** Equal configured and reader versions: nothing to install. */
    @Override
    public void showLoading() {
        finish(true, null);
    }

    /** The update was installed and the reader restarted. */
    @Override
    public void hideLoading() {
        finish(true, null);
    }
}
