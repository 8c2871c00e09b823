/*
 * A queued analytics task that asks the client's service for the cached app instance id and hands
 * it to the receiver, or hands the receiver null when the task is cancelled.
 */
package ixrarex.payment;

import android.os.RemoteException;

public final class AppInstanceIdCallback extends AnalyticsClient.Task {
    public final AnalyticsClient client;
    public final InstanceIdReceiver receiver;

    public AppInstanceIdCallback(AnalyticsClient analyticsClient, InstanceIdReceiver callback) {
        // Qualified super call: the Task is an inner class bound to this analyticsClient.
        analyticsClient.super(true);
        this.client = analyticsClient;
        this.receiver = callback;
    }

    @Override
    public final void onSuccess() throws RemoteException {
        this.client.service.getCachedAppInstanceId(this.receiver);
    }

    @Override
    public final void onCancel() {
        this.receiver.deliver(null);
    }
}
