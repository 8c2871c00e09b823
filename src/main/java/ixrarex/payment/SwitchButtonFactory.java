package ixrarex.payment;

import android.content.Context;

/**
 * Makes one of the two buttons of the activation switch; the subclass gives it the left or the
 * right look.
 */
public abstract class SwitchButtonFactory {

    public abstract void applyStyle(Context context, ActivationButton button);

    public ActivationButton create(Context context, LoginMethod activationType) {
        ActivationButton button = new ActivationButton(context, activationType);
        applyStyle(context, button);
        return button;
    }
}
