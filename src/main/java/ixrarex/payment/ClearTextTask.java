package ixrarex.payment;

/**
 * Empties the hidden PIN input on the UI thread once the entered PIN has been handed over; the
 * controller's text watcher then resets the four digit fields.
 */
public final class ClearTextTask implements Runnable {
    public final PinEntryController2 controller;

    public ClearTextTask(PinEntryController2 controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.hiddenInput.setText("");
    }
}
