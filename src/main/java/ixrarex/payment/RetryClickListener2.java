/*
 * A click listener that casts the fragment's presenter to ActivationPresenter and asks it to
 * retry; the clicked view is ignored.
 */
package ixrarex.payment;

import android.view.View;

public final class RetryClickListener2 implements View.OnClickListener {
    public final ActivationFragment presenter;

    public RetryClickListener2(ActivationFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        ((ActivationPresenter) presenter.presenter).retry();
    }
}
