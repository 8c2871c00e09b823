/*
 * Dialog key listener that closes the owning BaseDialog's holder when Back is released, and
 * consumes only that one event.
 */
package ixrarex.payment;

import android.content.DialogInterface;
import android.view.KeyEvent;

import java.util.Objects;

public final class KeyDismissListener implements DialogInterface.OnKeyListener {

    public final BaseDialog owner;

    public KeyDismissListener(BaseDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        BaseDialog owner = this.owner;
        // Fails with NullPointerException if the listener was built with a null owner, before any
        // key is examined.
        Objects.requireNonNull(owner);
        // Only releasing Back dismisses. Every other event passes through unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false for the ACTION_DOWN half of a Back press leaves that half to the
            // dialog's default handling.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                owner.holder.dismiss();
                return true;
            }
        }
        return false;
    }
}
