package ixrarex.payment;

import java.util.List;

/**
 * Runs once the short report receipt is printed: the report goes back to the calling app.
 */
public final class ShortReportResultAction implements Runnable {
    public final ShortReportPresenter presenter;
    public final List<DeviceState> items;
    public final TransactionTotals summary;

    public ShortReportResultAction(ShortReportPresenter presenter, List<DeviceState> items, TransactionTotals summary) {
        this.presenter = presenter;
        this.items = items;
        this.summary = summary;
    }

    @Override
    public void run() {
        ShortReportPresenter.sendResult(presenter, items, summary);
    }
}
