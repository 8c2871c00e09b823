/*
 * Click listener that passes its stored action to the activity's runOnUiThread, which runs it at
 * once because clicks already arrive on the UI thread.
 */
package ixrarex.payment;

import android.app.Activity;
import android.view.View;

public final class RunOnUiClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Runnable action;

    @Override
    public final void onClick(View view) {
        this.activity.runOnUiThread(this.action);
    }

    public RunOnUiClickListener(Activity activity, Runnable action) {
        this.activity = activity;
        this.action = action;
    }
}
