/*
 * A task step that looks up the request's parent transaction through the external-application
 * module. It reads three numbers from that transaction and launches the module with a listener
 * chain that routes results back to this step. When the request has no parent transaction, it
 * sends a generic error through the handler instead and stops there.
 */
package ixrarex.payment;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class ExternalAppStep extends TaskAction {

    public final ParentTransactionHolder request;
    public final ActionCallback handler;
    public final ExternalApplicationActivity activity;

    public ExternalAppStep(
            ParentTransactionHolder request,
            ExternalApplicationActivity activity,
            ActionCallback handler
    ) {
        this.request = request;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void execute() {
        // The handler must be an ExternalAppResultSender here, because it is cast before
        // sendGenericError is called.
        if (request.getParentTransaction() == null) {
            ((ExternalAppResultSender) handler).sendGenericError();
            return;
        }

        // The lookup takes the operation day, transaction number and terminal id, as RefundFlow
        // passes them.
        Integer versionCode = request.getParentTransaction().getOperationDay();
        Integer appType = request.getParentTransaction().getTransactionNumber();
        Integer useCase = request.getParentTransaction().getTerminalId();
        final ActivityContext hostActivity = this.activity;
        // Passing this step in lets PaymentResultHandler route the lookup outcome back to it
        // through the TransactionLookupListener.
        final PaymentResultHandler permissionListener = new PaymentResultHandler(this);
        final TransactionLookupListener notifier = new TransactionLookupListener(permissionListener, hostActivity);
        hostActivity.getSessionApp().coreClient.getExternalAppModule().launch(notifier, versionCode, appType, useCase);
    }

}
