package ixrarex.payment;

import android.view.View;

import androidx.annotation.NonNull;

public final class ButtonDisabler implements ChainableConsumer {
    public static final ButtonDisabler instance;

    static {
        instance = new ButtonDisabler();
    }

    @Override
    public final void accept(@NonNull final Object target) {
        // target must be a ButtonHolder with both buttons non-null. borderView is optional.
        final ButtonHolder holder = (ButtonHolder) target;
        holder.secondButton.setEnabled(false);
        holder.firstButton.setEnabled(false);
        final View borderView = holder.borderView;
        if (borderView != null) {
            borderView.setEnabled(false);
        }
    }
}
