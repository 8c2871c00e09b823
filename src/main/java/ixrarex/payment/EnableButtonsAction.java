/*
 * Shared consumer that re-enables a ButtonHolder's primary view and button, and its secondary view
 * when one is present. Passing anything other than a ButtonHolder throws ClassCastException.
 */
package ixrarex.payment;

import android.view.View;

public final class EnableButtonsAction implements ChainableConsumer {

    public static final EnableButtonsAction INSTANCE = new EnableButtonsAction();

    @Override
    public final void accept(Object o) {
        ButtonHolder holder = (ButtonHolder) o;
        holder.primaryView.setEnabled(true);
        holder.button.setEnabled(true);
        View exitImageButton = holder.secondaryView;
        if (exitImageButton != null)
            exitImageButton.setEnabled(true);
    }
}
