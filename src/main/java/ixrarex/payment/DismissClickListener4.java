/*
 * Click listener whose only effect on a click is to dismiss the DialogPlus it was built with.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import ru.fenvavo.basempos.signin.SignInActivity;

public final class DismissClickListener4 implements View.OnClickListener {
    public final DialogPlus dialog;

    @Override
    public final void onClick(View v) {
        DialogPlus dialog = this.dialog;
        int i = SignInActivity.REQUEST_CODE;
        dialog.dismiss();
    }

    /**
     * The dialog must be non-null, because onClick calls dismiss on it without a check.
     */
    public DismissClickListener4(DialogPlus dialog) {
        this.dialog = dialog;
    }
}
