/*
 * Click listener that dismisses the DialogPlus dialog it was built with, whatever view was
 * clicked.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class DismissClickListener8 implements View.OnClickListener {

    public final DialogPlus dialog;
    @Override
    public final void onClick(final View v) {
        this.dialog.dismiss();
    }

    public DismissClickListener8(final DialogPlus dialog) {
        this.dialog = dialog;
    }
}
