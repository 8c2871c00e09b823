package ixrarex.payment;

public final class ReportRunnable3 implements Runnable {
    public final PrintReceiptFullStrategy fragment;

    public ReportRunnable3(PrintReceiptFullStrategy printReceipt) {
        this.fragment = printReceipt;
    }

    @Override
    public final void run() {
        // Template and config are fetched when this runs, so the session's current config is used.
        this.fragment.printHelper.print(this.fragment.getReceiptTemplate(), this.fragment.getActivity().getSessionApp().getAppConfig());
    }
}
