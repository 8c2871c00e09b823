/*
 * Click listener that dismisses the DialogPlus it was built with; which view was clicked does not
 * matter.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class DialogCloseListener implements View.OnClickListener {
    public final DialogPlus dialog;

    public DialogCloseListener(DialogPlus dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
