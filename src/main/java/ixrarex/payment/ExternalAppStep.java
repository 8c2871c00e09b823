package ixrarex.payment;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

/**
 * Launches an external application for the parent transaction held by the request. Results reach
 * the handler through PaymentResultHandler and ResultNotifier.
 */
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
        // With no parent transaction there is nothing to launch. The handler must then be an
        // ExternalAppResultSender, or the cast throws ClassCastException.
        if (request.getParentTransaction() == null) {
            ((ExternalAppResultSender) handler).sendGenericError();
            return;
        }

        Integer versionCode = request.getParentTransaction().getTerminalId();
        Integer appType = request.getParentTransaction().getOperationDay();
        Integer useCase = request.getParentTransaction().getTransactionNumber();
        final ActivityContext hostActivity = this.activity;
        final PaymentResultHandler permissionListener = new PaymentResultHandler(this);
        final ResultNotifier notifier = new ResultNotifier(permissionListener, hostActivity);
        hostActivity.getSessionApp().modules.getExternalAppModule().launch(notifier, versionCode, appType, useCase);
    }

}
