/*
 * Forwards each click on the view it is attached to into ActivationHelper.handleClick, passing the
 * activity given at construction.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.basempos.activation.ActivationActivity;

public final class ActivationClickListener implements View.OnClickListener {
    public final ActivationActivity activity;

    @Override
    public final void onClick(View view) {
        ActivationHelper.handleClick(this.activity);
    }

    public ActivationClickListener(ActivationActivity activity) {
        this.activity = activity;
    }
}
