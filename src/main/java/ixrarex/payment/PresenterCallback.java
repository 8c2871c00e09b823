package ixrarex.payment;

public class PresenterCallback implements InputCallback {
    public final Owner presenter;

    public PresenterCallback(Owner owner) {
        this.presenter = owner;
    }

    @Override
    public void onInput(String str) {
        MessageStore store = (MessageStore) presenter.store;
        store.messages.postNewValue(str);
    }

    @Override
    public void onCancel() {
        // Cancel is signalled by posting null, so receivers of messages must accept null.
        MessageStore store = (MessageStore) presenter.store;
        store.messages.postNewValue(null);
    }
}
