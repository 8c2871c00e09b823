/*
 * Click listener that forwards every click to the DateFilterView's focusAndHideKeyboard, whichever
 * view was clicked.
 */
package ixrarex.payment;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener
{
    public final DateFilterView target;

    @Override
    public final void onClick(View v) {
        this.target.focusAndHideKeyboard();
    }

    public ClickDelegate(DateFilterView target) {
        this.target = target;
    }
}
