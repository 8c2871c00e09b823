/*
 * Click listener that passes a stored Runnable to the stored Activity's runOnUiThread on every
 * click; the clicked view is ignored.
 */
package ixrarex.payment;

import android.app.Activity;
import android.view.View;

public final class ActivityRunnableClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Runnable action;

    @Override
    public final void onClick(View view) {
        this.activity.runOnUiThread(this.action);
    }

    public ActivityRunnableClickListener(Activity activity, Runnable runnable) {
        this.activity = activity;
        this.action = runnable;
    }
}
