/*
 * Opens the cash dialog for a transaction unless goods loading is still in progress, in which case
 * it shows a short "loading goods" toast instead.
 */
package ixrarex.payment;

import android.widget.Toast;

import java.util.Objects;

import ru.fenvavo.softpos.alfaru.R;

public final class LoadingGoodsTask implements Runnable {
    public final CashReceiveView owner;
    public final TransactionDetailsFragment settings;
    public final DeviceState card;
    public final BaseToolbarActivity context;

    public LoadingGoodsTask(CashReceiveView cashReceiveView, TransactionDetailsFragment transactionDetailsFragment, DeviceState emvData, BaseToolbarActivity baseToolbarActivity) {
        this.owner = cashReceiveView;
        this.settings = transactionDetailsFragment;
        this.card = emvData;
        this.context = baseToolbarActivity;
    }

    @Override
    public final void run() {
        CashReceiveView cashReceiveView = this.owner;
        TransactionDetailsFragment transactionDetailsFragment = this.settings;
        DeviceState emvData = this.card;
        // The toolbar activity is used as the ScreenContext for both the dialog and the toast's
        // resources.
        ScreenContext screenContext = this.context;
        Objects.requireNonNull(cashReceiveView);
        Objects.requireNonNull(transactionDetailsFragment);
        // The dialog opens if loading never started or has already finished; only the
        // started-but-unfinished state shows the toast.
        if (!cashReceiveView.loadingStarted || cashReceiveView.loadingFinished) {
            cashReceiveView.showCashDialog(emvData, screenContext);
        } else {
            Toast.makeText(screenContext, screenContext.getResources().getString(R.string.loading_goods), Toast.LENGTH_SHORT).show();
        }
    }
}
