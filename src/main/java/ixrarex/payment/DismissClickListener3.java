/*
 * Click listener that dismisses the DialogPlus it was built with, whichever view was clicked.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class DismissClickListener3 implements View.OnClickListener {
    public final DialogPlus dialog;

    public DismissClickListener3(DialogPlus dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
