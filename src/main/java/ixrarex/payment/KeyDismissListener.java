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
        Objects.requireNonNull(owner);
        // 4 is the Back key and action 1 is key-up, so only releasing Back dismisses. Every other
        // event passes through unhandled.
        if (keyCode == 4) {
            int action = event.getAction();
            if (action == 1) {
                owner.holder.dismiss();
                return true;
            }
        }
        return false;
    }
}
