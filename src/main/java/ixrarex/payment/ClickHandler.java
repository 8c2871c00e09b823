/*
 * Click listener that casts the fragment's presenter to ActivationPresenter and calls activate on
 * every click.
 */
package ixrarex.payment;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final ActivationFragment owner;

    public ClickHandler(ActivationFragment o) {
        owner = o;
    }

    @Override
    public void onClick(View v) {
        ((ActivationPresenter) owner.presenter).activate();
    }
}
