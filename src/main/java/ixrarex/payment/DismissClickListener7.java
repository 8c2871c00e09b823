/*
 * A click listener that first dismisses the given dialog and then calls onBackPressed on the host
 * activity of the PinRepeatFragment it was built with.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class DismissClickListener7 implements View.OnClickListener {
    public final PinRepeatFragment host;
    public final DialogPlus dialog;

    public DismissClickListener7(PinRepeatFragment host, DialogPlus dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.host;
        DialogPlus dialog = this.dialog;
        dialog.dismiss();
        fragment.getHostActivity().onBackPressed();
    }
}
