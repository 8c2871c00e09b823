package ixrarex.payment;

import ru.fenvavo.basempos.transaction.OperationActivity;

/**
 * The app's main screen (OperationActivity, whose tabs hold the operations history) as a dialog
 * shown over an activity reaches it (RefundSuccessDialog): historyList is that history.
 */
public final class MainScreen {
    public final HistoryList historyList;

    public MainScreen(ActivityContext activity) {
        this.historyList = new HistoryList(activity);
    }

    /** The operations history of the main screen. */
    public static final class HistoryList {
        public final ActivityContext activity;

        public HistoryList(ActivityContext activity) {
            this.activity = activity;
        }

        /**
         * Loads the history again when the main screen is the activity shown. Under any other
         * activity the main screen reloads it itself when it comes back to the front (the update
         * OperationActivity.openActivity queues for onStart).
         */
        public void refresh() {
            if (activity instanceof OperationActivity) {
                ((OperationActivity) activity).updateUi(true, false);
            }
        }
    }
}
