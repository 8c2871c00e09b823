package ixrarex.payment;

import java.util.List;

/**
 * Runs when the close-day report receipt could not be printed. The day was closed and its report
 * received, so the report still goes back to the calling app.
 */
public final class CloseDayFallbackAction implements ChainableConsumer<FiscalPrinterError2> {
    public final ExternalAppPresenter presenter;
    public final List<DeviceState> items;
    public final List<HostResponse2> cards;

    public CloseDayFallbackAction(ExternalAppPresenter presenter, List<DeviceState> items, List<HostResponse2> cards) {
        this.presenter = presenter;
        this.items = items;
        this.cards = cards;
    }

    @Override
    public void accept(FiscalPrinterError2 error) {
        Log2.warn("Close day receipt not printed: %s", error);
        ExternalAppPresenter.sendResult(presenter, presenter.toItemList(items), cards);
    }
}
