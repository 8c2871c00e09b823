/*
 * Wraps a dialog so that callers needing a Runnable can dismiss it.
 */
package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;

public final class DismissRunnable implements Runnable {
    public final DialogPlus dialog;

    public DismissRunnable(DialogPlus dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
    }
}
