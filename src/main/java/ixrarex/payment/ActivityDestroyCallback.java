/*
 * Pending call that, when notifyActivityDestroyed runs, hands the held activity, wrapped in an
 * ObjectWrapper, and the timestamp inherited from PendingCall to the outer client's service.
 */
package ixrarex.payment;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityDestroyCallback extends MeasurementClient.PendingCall {
    public final Activity activity;
    public final MeasurementClient.LifecycleCallbacks holder;

    public ActivityDestroyCallback(MeasurementClient.LifecycleCallbacks holder, Activity activity) {
        // PendingCall is an inner class, so this qualified super call makes holder.outer its
        // enclosing instance.
        holder.outer.super(true);
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void notifyActivityDestroyed() throws RemoteException {
        holder.outer.service.onActivityDestroyed(new ObjectWrapper<>(activity), timestamp);
    }
}
