package ixrarex.payment;

import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;

/**
 * Changes the card flow screen's title for card mode or back, on the UI thread.
 */
public final class TitleUpdateTask implements Runnable {

    public final CardTransactionFlowActivity activity;
    public final boolean cardMode;

    public TitleUpdateTask(CardTransactionFlowActivity activity, boolean cardMode) {
        this.activity = activity;
        this.cardMode = cardMode;
    }

    @Override
    public void run() {
        activity.updateTitle(cardMode);
    }
}
