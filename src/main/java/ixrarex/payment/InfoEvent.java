package ixrarex.payment;

/**
 * The terminal keys run's listener (CardReaderPresenter, GET_REPORT): it hears the run as the
 * status run's DeviceEventHandler does, except that a reader that could not be connected, when the
 * run says to show it (as the card flows' onDisconnected shows it), goes to the presenter's
 * disconnect handler. InfoRequestHandler and SuccessResponseHandler accept only this listener.
 */
public class InfoEvent extends DeviceEventHandler {

    public InfoEvent(CardReaderPresenter callback) {
        super(callback);
    }

    @Override
    public void showStatus(boolean showDialog, String message) {
        if (showDialog) {
            callback.handleDisconnected();
        } else {
            super.showStatus(showDialog, message);
        }
    }
}
