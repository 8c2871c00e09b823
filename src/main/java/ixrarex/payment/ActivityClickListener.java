/*
 * Click handler that ignores the clicked view and, on each click, passes a new ButtonClickTask
 * built from its stored activity, button and operation kind to the activity's runOnUiThread.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.Button;

/**
 * Runs the button handling on the UI thread when clicked.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final ActivityContext activity;
    public final Button button;
    public final OperationKind2 operationKind;

    public ActivityClickListener(ActivityContext activity, Button button, OperationKind2 operationKind) {
        this.activity = activity;
        this.button = button;
        this.operationKind = operationKind;
    }

    @Override
    public final void onClick(View view) {
        activity.runOnUiThread(new ButtonClickTask(activity, button, operationKind));
    }
}
