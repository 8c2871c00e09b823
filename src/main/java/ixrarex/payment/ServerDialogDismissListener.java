package ixrarex.payment;

import android.view.WindowManager;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

/**
 * When the change-server dialog closes, the resize mode it pushed is dropped and the window goes
 * back to the mode under it (the unspecified mode when there is none).
 */
public final class ServerDialogDismissListener implements OnDismissListener {
    public final ActivityContext host;

    public ServerDialogDismissListener(ActivityContext host) {
        this.host = host;
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        if (!host.softInputModes.stack.isEmpty()) {
            host.softInputModes.stack.pop();
        }
        host.getWindow().setSoftInputMode(host.softInputModes.stack.isEmpty()
            ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED : host.softInputModes.stack.peek());
    }
}
