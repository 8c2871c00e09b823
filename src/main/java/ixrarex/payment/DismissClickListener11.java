/*
 * Click listener that dismisses the DialogPlus dialog passed to its constructor on every click,
 * whatever view was clicked.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class DismissClickListener11 implements View.OnClickListener {

    public final DialogPlus dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }

    public DismissClickListener11(DialogPlus dialog) {
        this.dialog = dialog;
    }
}
