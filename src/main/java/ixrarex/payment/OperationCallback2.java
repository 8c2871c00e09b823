/*
 * Shows result dialogs on the main activity for operation responses. A wrong-API call gets an
 * error dialog with two follow-up runnables, both built with this callback. A completed operation
 * gets a success dialog and logs the notification.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class OperationCallback2 extends PrinterRegistrationCallback implements ResponseListener<Notification2> {
    public final Supplier2<ActivityContext> mainActivity;
    public final Supplier2<AmountHolder> paymentActivity;

    @Override
    public void onWrongApiCalled() {
        mainActivity.get().showResultDialog(mainActivity.get().getString(R.string.error_main), mainActivity.get().getString(R.string.wrong_api_called), true, new ProviderTaskRunner(OperationCallback2.this), new WorkerRunnable(OperationCallback2.this));
        Log2.warn("OnWrongApiCalled");
    }

    @Override
    public void onCompleted(Notification2 tn) {
        mainActivity.get().showDialog(mainActivity.get().getString(R.string.complete), mainActivity.get().getString(R.string.operation_successful), true, new CompletionRunnable(OperationCallback2.this));
        Log2.info("OnCompleted: %s", tn);
    }

    /**
     * mainActivity.get() is already called in the super call, before the fields are set, so the
     * supplier must yield an activity with a session app at construction time.
     */
    public OperationCallback2(Supplier2<ActivityContext> mainActivity, Supplier2<AmountHolder> paymentActivity) {
        super(new SessionController2(mainActivity.get().getSessionApp().coreClient, //
        new RegistrationPrinterPresenter.PrinterFragmentLauncher(mainActivity, mainActivity.get().getFragmentContainerId())));
        this.mainActivity = mainActivity;
        this.paymentActivity = paymentActivity;
    }
}
