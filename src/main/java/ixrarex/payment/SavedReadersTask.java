/*
 * When run, shows the controller's activity processing dialog, using the saved-readers search
 * title and description strings; it only reads the controller it was given.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public final class SavedReadersTask implements Runnable {

    public final CardTransactionFlowController2 screen;

    public SavedReadersTask(CardTransactionFlowController2 screen) {
        this.screen = screen;
    }

    @Override public final void run() {
        BaseTransactionPresenter flow = this.screen;
        String string = flow.activity.getString(R.string.search_saved_readers_title);
        String string1 = flow.activity.getString(R.string.search_saved_readers_description);
        flow.activity.showProcessingDialog(string, string1);
    }
}
