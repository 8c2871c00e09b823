package ixrarex.payment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.orhanobut.dialogplus.DialogPlus;

import java.lang.reflect.Field;

/**
 * Closes the activity's progress dialog, if one is showing. A loading overlay still waiting for
 * a closing dialog to be gone (ShowDialogTask's handover) is taken off it, so it never comes up;
 * any other dialog waiting so still shows.
 */
public final class DismissProgressTask implements Runnable {
    public final ActivityContext activity;

    public DismissProgressTask(ActivityContext activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogPlus dialog = activity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            try {
                Field field = dialog.getClass().getDeclaredField("onDismissListener");
                field.setAccessible(true);
                Object handover = field.get(dialog);
                View next = handover instanceof DialogDismissListener6
                        ? ((DialogDismissListener6) handover).next.contentContainer.getChildAt(0) : null;
                // The loading overlays' layouts open with their ProgressBar.
                if (next instanceof ViewGroup && ((ViewGroup) next).getChildAt(0) instanceof ProgressBar) {
                    field.set(dialog, null);
                }
            } catch (Exception e) {
                Log2.error(e);
            }
        }
    }
}
