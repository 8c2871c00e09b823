package ixrarex.payment;

import android.view.View;

/**
 * Enables a payment method's button with its container and delimiter, the views ButtonDisabler
 * disables.
 */
public final class EnableButtonAction implements ChainableConsumer {
    public static final EnableButtonAction INSTANCE = new EnableButtonAction();

    @Override
    public final void accept(Object value) {
        // The value must be a ButtonHolder.
        ButtonHolder holder = (ButtonHolder) value;
        holder.primaryView.setEnabled(true);
        holder.button.setEnabled(true);
        View delimiter = holder.secondaryView;
        if (delimiter != null) {
            delimiter.setEnabled(true);
        }
    }
}
