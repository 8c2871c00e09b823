/*
 * Applies the right-hand switch background drawable to a button and removes its state list
 * animator, so pressing the button plays no state animation.
 */
package ixrarex.payment;

import android.content.Context;

import ru.fenvavo.softpos.alfaru.R;

// style for the right switch button
public class SwitchButtonStyle2 extends SwitchButtonFactory {
    @Override
    public void applyStyle(Context context, ActivationButton button) {
        button.setBackground(context.getDrawable(R.drawable.switchbutton_right_bg));
        button.setStateListAnimator(null);
    }
}
