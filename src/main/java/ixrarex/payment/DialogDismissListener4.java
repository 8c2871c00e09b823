/*
 * Click listener that hides the soft keyboard through DialogUtils for the stored activity, then
 * dismisses the stored DialogPlus. The clicked view itself is not consulted.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class DialogDismissListener4 implements View.OnClickListener {
    public final ActivityContext activity;
    public final DialogPlus dialog;

    public DialogDismissListener4(ActivityContext activity, DialogPlus dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ActivityContext context = activity;
        DialogPlus dialog = this.dialog;
        DialogUtils.hideKeyboard(context);
        dialog.dismiss();
    }
}
