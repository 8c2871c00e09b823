/*
 * Runnable that starts OperationActivity from the given activity and then finishes that activity,
 * so the operation screen takes its place instead of stacking above it; ActivityContext must be an
 * Activity subclass for the assignment.
 */
package ixrarex.payment;

import android.app.Activity;
import android.content.Intent;

import ru.fenvavo.basempos.transaction.OperationActivity;

public final class OpenOperationTask implements Runnable {
    public final ActivityContext activity;

    @Override
    public final void run() {
        Activity act = this.activity;
        act.startActivity(new Intent(act, OperationActivity.class));
        act.finish();
    }

    public OpenOperationTask(ActivityContext activity) {
        this.activity = activity;
    }
}
