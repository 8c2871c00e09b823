/*
 * Task that reports a resumed Activity. notifyResumed wraps the activity in an ActivityHolder and
 * passes it, with the task's token, to the enclosing bridge's resume listener.
 */
package ixrarex.payment;

import android.app.Activity;
import android.os.RemoteException;

public final class NotifyResumeCallback extends MeasurementBridge.Task {
    public final MeasurementBridge.LifecycleCallbacks owner;
    public final Activity activity;

    public NotifyResumeCallback(MeasurementBridge.LifecycleCallbacks owner, Activity activity) {
        // Task is an inner class, so its superclass constructor is invoked on the owner's outer
        // bridge instance.
        owner.outer.super(true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void notifyResumed() throws RemoteException {
        ActivityResumeListener listener = owner.outer.resumeListener;
        Activity activity = this.activity;
        listener.onActivityResumed(new ActivityHolder<>(activity), this.token);
    }
}
