package ixrarex.payment;

import java.util.List;

/**
 * Runs when the short report receipt could not be printed. The report itself was received, so
 * it still goes back to the calling app.
 */
public final class ShortReportFallbackAction implements ChainableConsumer<FiscalPrinterError2> {
    public final ShortReportPresenter presenter;
    public final List<DeviceState> items;
    public final TransactionTotals summary;

    public ShortReportFallbackAction(ShortReportPresenter presenter, List<DeviceState> items, TransactionTotals summary) {
        this.presenter = presenter;
        this.items = items;
        this.summary = summary;
    }

    @Override
    public void accept(FiscalPrinterError2 error) {
        Log2.warn("Short report receipt not printed: %s", error);
        ShortReportPresenter.sendResult(presenter, items, summary);
    }
}
