package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The reader started updating its firmware during the card flow: the screen shows a processing
 * dialog until the flow's next status replaces it.
 */
public final class CardReadTask implements Runnable {
    public final CardTransactionFlowController2 controller;

    public CardReadTask(CardTransactionFlowController2 controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        ActivityContext activity = controller.activity;
        activity.showProcessingDialog(activity.getString(R.string.update_firmware_toolbar_title),
                activity.getString(R.string.update_firmware_toolbar_content));
    }
}
