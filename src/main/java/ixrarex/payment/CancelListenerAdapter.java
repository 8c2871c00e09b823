package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;

/**
 * Runs an action when the user cancels a dialog; a null action does nothing.
 */
public final class CancelListenerAdapter implements OnCancelListener {
    public final Runnable action;

    public CancelListenerAdapter(Runnable action) {
        this.action = action;
    }

    @Override
    public void onCancel(DialogPlus dialog) {
        if (action != null) {
            action.run();
        }
    }
}
