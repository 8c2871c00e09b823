/*
 * Click listener that dismisses the CorrectionFragment's dialog. The fragment's dialog field must
 * be non-null when the click arrives.
 */
package ixrarex.payment;

import android.view.View;

public final class DismissClickListener12 implements View.OnClickListener {
    public final CorrectionFragment fragment;

    public DismissClickListener12(CorrectionFragment correctionFragment) {
        this.fragment = correctionFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dialog.dismiss();
    }
}
