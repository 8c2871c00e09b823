/*
 * Click listener that dismisses the DialogPlus it was built with on any click, whatever view was
 * clicked.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class DismissClickListener9 implements View.OnClickListener {
    public final DialogPlus dialog;

    public DismissClickListener9(DialogPlus dialog) { this.dialog = dialog; }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
