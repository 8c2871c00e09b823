package ixrarex.payment;

import java.util.List;

/**
 * What a transaction presenter hands its receipt builder: the current activity and screen mode
 * (read when the receipt is built), the goods items, their tax settings and the total.
 */
public class TransactionDataHolder {
    public final Supplier2<ActivityContext> appProvider;
    public final List<TransactionRequest3> items;
    public final TaxSystem itemSettings;
    public final Supplier2<BaseTransactionPresenter.ScreenMode> modeProvider;
    public final long total;

    public TransactionDataHolder(Supplier2<ActivityContext> appProvider, List<TransactionRequest3> items, TaxSystem itemSettings,
                                 Supplier2<BaseTransactionPresenter.ScreenMode> modeProvider, long total) {
        this.appProvider = appProvider;
        this.items = items;
        this.itemSettings = itemSettings;
        this.modeProvider = modeProvider;
        this.total = total;
    }
}
