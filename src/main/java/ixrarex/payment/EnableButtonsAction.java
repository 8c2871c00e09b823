package ixrarex.payment;

import android.view.View;

public final class EnableButtonsAction implements ChainableConsumer {

    public static final EnableButtonsAction INSTANCE = new EnableButtonsAction();

    @Override
    public final void accept(Object o) {
        ResultScreenButtons holder = (ResultScreenButtons) o;
        holder.printReceiptButton.setEnabled(true);
        holder.exitButton.setEnabled(true);
        // The image exit button may be absent, so only it is null-checked; the other two are not.
        View exitImageButton = holder.exitImageButton;
        if (exitImageButton != null)
            exitImageButton.setEnabled(true);
    }
}
