/*
 * Styles an activation button with the left switch-button background and removes its state-list
 * animator, which drops Android's default press animations.
 */
package ixrarex.payment;

import android.content.Context;

import ru.fenvavo.softpos.alfaru.R;

public class SwitchButtonStyle extends SwitchButtonFactory {
    @Override
    public void applyStyle(Context context, ActivationButton button) {
        button.setBackground(context.getDrawable(R.drawable.switchbutton_left_bg));
        button.setStateListAnimator(null);
    }
}
