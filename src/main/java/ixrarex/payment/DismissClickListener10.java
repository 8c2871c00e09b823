/*
 * A click listener that dismisses the DialogPlus it was built with, whichever view was clicked.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class DismissClickListener10 implements View.OnClickListener {

    public final DialogPlus dialog;

    @Override
    public final void onClick(View view){
        this.dialog.dismiss();
    }

    public DismissClickListener10(DialogPlus plus) {
        this.dialog = plus;
    }
}
