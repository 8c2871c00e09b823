package ixrarex.payment;

import android.view.View;

/**
 * Presents a button whose clicks go to another view, target (see ButtonClickListener).
 */
public class ButtonPresenter {
    public final View target;

    public ButtonPresenter(View target) {
        this.target = target;
    }
}
