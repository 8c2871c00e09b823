/*
 * Forwards each click to the owner activity's onClickListener field, read at click time, so
 * reassigning that field later still takes effect.
 */
package ixrarex.payment;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final BaseToolbarActivity owner;

    @Override
    public final void onClick(View v) {
        this.owner.onClickListener.onClick(v);
    }

    public DelegatingClickListener(BaseToolbarActivity baseToolbarActivity) {
        this.owner = baseToolbarActivity;
    }
}
