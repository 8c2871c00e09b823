package ixrarex.payment;

import android.content.Context;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Makes one of the two buttons of the activation switch; the subclass gives it the left or the
 * right look.
 */
public abstract class SwitchButtonFactory {

    public abstract void applyStyle(Context context, ActivationButton button);

    public ActivationButton create(Context context, LoginMethod activationType) {
        ActivationButton button = new ActivationButton(context, activationType);
        // The switch's text colours, as the single button's (white on the selected, filled segment).
        button.setTextColor(context.getResources().getColorStateList(R.color.switchbutton_text));
        applyStyle(context, button);
        return button;
    }
}
