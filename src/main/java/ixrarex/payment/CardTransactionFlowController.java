/*
 * Handles a declined card transaction as a task that cannot be repeated. process first checks that
 * the session fetched from the supplier is active and closes the flow when it is not. Otherwise it
 * asks the TransactionHandler to decline, using the session's slip template. A bad template is
 * logged and reported as a TEMPLATE_PRINT error.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class CardTransactionFlowController extends BaseTaskListener {
    public final Supplier2<ActivityContext> sessionProvider;
    public final TransactionHandler slipPrinter;

    public CardTransactionFlowController(SlipBuilder slipBuilder, Supplier2<ActivityContext> supplier, FiscalPrinterPresenter printContext, BaseHandler printOptions) {
        super(printContext, printOptions);
        this.sessionProvider = supplier;
        // The handler gets this controller as its listener, together with the presenter and the
        // slip builder.
        this.slipPrinter = new TransactionHandler(printContext, this, slipBuilder);
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public void process(TransactionData5 transactionData5) {
        if (!DialogUtils.hasActiveSession(getTransaction().getSessionApp())) {
            this.baseHandler.onClose.run();
            return;
        }
        try {
            this.slipPrinter.declineTransaction(transactionData5, getTransaction().getSessionApp().getSlipTemplate());
        } catch (TemplateException e) {
            Log2.error(e);
            this.baseHandler.onError(OperationKind2.TEMPLATE_PRINT, getTransaction().getString(R.string.card_transaction_flow_controller_dialog_slip_bad_template), false);
        }
    }

    @Override
    public void onPrinterError(FiscalStatus fiscalStatus) {
        Log2.info("onStatusFiscalModule in a wrong place");
    }

    public final ActivityContext getTransaction() {
        return this.sessionProvider.get();
    }
}
