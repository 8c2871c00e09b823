/*
 * Slip printing step of a card operation: process checks for an active session and then prints
 * through TransactionHandler, reporting a template failure as a print error. onSuccess accepts
 * only TEMPLATE_PRINT results for the command currently held by the printer; for a cashier it
 * shows a confirmation dialog on the UI thread, and for any other role it forwards success to the
 * base handler at once.
 */
package ixrarex.payment;

import java.util.Objects;

import ru.fenvavo.softpos.alfaru.R;

public class SlipPrintStrategy extends BaseTaskListener {
    public final TransactionHandler slipPrinter;
    public final Supplier2<ActivityContext> activityProvider;

    public SlipPrintStrategy(final SlipBuilder builder, Supplier2<ActivityContext> activityProvider, FiscalPrinterPresenter slipRepository, BaseHandler activityPresenter) {
        super(slipRepository, activityPresenter);
        this.activityProvider = activityProvider;
        // Built after the super call and given this strategy as its listener, so its callbacks
        // arrive at the methods below.
        this.slipPrinter = new TransactionHandler(slipRepository, this, builder);
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public void onSuccess(OperationKind2 paymentOperationType, String id) {
        // Any other operation type throws rather than being ignored.
        if (paymentOperationType != OperationKind2.TEMPLATE_PRINT)
            throw new IllegalStateException("Only slip receipt can be print in this strategy");
        // A null id or one that differs from the current command's id is logged and dropped
        // without a callback.
        if (!(id != null && Objects.equals(slipPrinter.command.commandId, id))) {
            Log2.info("Incorrect command Id on slip check printing");
            return;
        }

        if (slipPrinter.command.role == OperatorRole.CASHIER) {
            ActivityContext activity = getActivity();
            ConfirmDialog cardTransactionDialog = new ConfirmDialog(
                    activity,
                    new SessionRefreshTask(this),
                    new DeferredReport(this, paymentOperationType, id));
            // Showing is posted to the UI thread through UiRunnable; the two tasks decide what
            // follows the dialog.
            activity.runOnUiThread(new UiRunnable(cardTransactionDialog));
        } else {
            baseHandler.handleSuccess(paymentOperationType, id);
        }
    }

    @Override
    public void process(TransactionData5 data) {
        Log2.trace("print");
        AppBase session = getActivity().getSessionApp();
        // Without an active session nothing is printed and the base handler's close action runs
        // instead.
        if (!DialogUtils.hasActiveSession(session)) {
            baseHandler.onClose.run();
            return;
        }
        try {
            slipPrinter.approveWithCashier(data, getActivity().getSessionApp().getRepository());
        } catch (CardOperationException e) {
            Log2.error(e);
            baseHandler.onError(OperationKind2.TEMPLATE_PRINT, getActivity().getString(R.string.card_transaction_flow_controller_dialog_slip_bad_template), false);
        }
    }

    @Override
    public void onPrinterError(FiscalStatus fiscalStatus) {
        // Fiscal status updates are only logged in this strategy.
        Log2.info("onStatusFiscalModule in a wrong place");
    }

    public final ActivityContext getActivity() {
        return activityProvider.get();
    }

}
