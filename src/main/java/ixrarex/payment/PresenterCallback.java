/*
 * Forwards input and printer-selection events to the presenter's MessageStore. Entered text or a
 * selected printer name is posted as the new message, and a cancel or no selection posts null.
 */
package ixrarex.payment;

public class PresenterCallback implements InputCallback, RegistrationData {
    public final Owner presenter;

    public PresenterCallback(Owner owner) {
        this.presenter = owner;
    }

    @Override
    public void onInput(String str) {
        // The presenter's store must be a MessageStore, or this cast throws.
        MessageStore store = (MessageStore) presenter.store;
        store.messages.postNewValue(str);
    }

    @Override
    public void onCancel() {
        MessageStore store = (MessageStore) presenter.store;
        store.messages.postNewValue(null);
    }

    /** A registered printer's name is the store's new message. */
    @Override
    public void onPrinterSelected(String printerName) {
        onInput(printerName);
    }

    @Override
    public void onPrinterNotSelected() {
        onCancel();
    }
}
