package ixrarex.payment;

import android.view.View;

/**
 * Base holder of a view and its presenter.
 */
public abstract class ViewHolderBase {

    /**
     * Both fields are public and mutable; subclasses get them from the constructor and may replace
     * them.
     */
    public ReceiptPresenter presenter;
    public View view;

    public ViewHolderBase(ReceiptPresenter presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }

    /**
     * Handles the event.
     *
     * @param pair event to handle
     * @return true only if event consumed
     */
    public abstract boolean consumeEvent(ActivityContext pair);

    /**
     * Binds the item.
     *
     * @param activity item source
     */
    public abstract void bindItem(BaseToolbarActivity activity);
}
