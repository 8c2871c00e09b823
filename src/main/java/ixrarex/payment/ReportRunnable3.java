package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public final class ReportRunnable3 implements Runnable {
    public final PrintReceiptFullStrategy fragment;

    public ReportRunnable3(PrintReceiptFullStrategy printReceipt) {
        this.fragment = printReceipt;
    }

    @Override
    public final void run() {
        // Template and config are fetched when this runs, so the session's current config is used.
        try {
            this.fragment.printHelper.print(this.fragment.getReceiptTemplate(), this.fragment.getActivity().getSessionApp().getAppConfig());
        } catch (CardOperationException e) {
            // A template that can't be printed is reported as the strategy's own print reports it.
            Log2.error(e);
            this.fragment.baseHandler.onError(OperationKind2.TEMPLATE_PRINT,
                    this.fragment.getActivity().getString(R.string.card_transaction_flow_controller_dialog_slip_bad_template),
                    this.fragment.isRepeatable());
        }
    }
}
