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
        // target must be a ButtonHolder with its button and primary view non-null; the secondary
        // view is optional.
        final ButtonHolder holder = (ButtonHolder) target;
        holder.primaryView.setEnabled(false);
        holder.button.setEnabled(false);
        final View borderView = holder.secondaryView;
        if (borderView != null) {
            borderView.setEnabled(false);
        }
    }
}
