/*
 * Prints through the strategy's slip printer, using the settings and terminal of the app taken
 * from the strategy's activity. A CardOperationException is logged and passed to the base handler
 * as a template-print error with the bad-template message and a false flag; other exceptions
 * propagate.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public final class SessionRefreshTask implements Runnable {

    public final SlipPrintStrategy presenter;

    public SessionRefreshTask(SlipPrintStrategy slipPrintStrategy) {
        this.presenter = slipPrintStrategy;
    }

    @Override
    public final void run() {
        SlipPrintStrategy sessionRefreshPresenter = this.presenter;
        TransactionHandler refreshView = sessionRefreshPresenter.slipPrinter;
        AppState appState = sessionRefreshPresenter.getActivity().getSessionApp().settings;
        try {
            refreshView.print(appState, sessionRefreshPresenter.getActivity().getSessionApp().getTerminal());
        } catch (CardOperationException e) {
            // A bad template is reported as the strategy's own print does.
            Log2.error(e);
            sessionRefreshPresenter.baseHandler.onError(OperationKind2.TEMPLATE_PRINT, sessionRefreshPresenter.getActivity()
                    .getString(R.string.card_transaction_flow_controller_dialog_slip_bad_template), false);
        }
    }
}
