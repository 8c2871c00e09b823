/*
 * Registers a measurement event listener with the client's measurement service at most once.
 * execute compares the listener by equals with the first element of each stored pair and only logs
 * a warning on a match; otherwise it wraps the listener, stores listener and wrapper as a pair,
 * and registers the wrapper with the service.
 */
package ixrarex.payment;

import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

public final class ListenerRegistration
        extends MeasurementClient.Task {
    public final MeasurementClient service;
    public final MeasurementEventListener listener;

    public ListenerRegistration(MeasurementClient client, MeasurementEventListener eventListener) {
        client.super(true);
        service = client;
        listener = eventListener;
    }

    @Override
    public final void execute() throws RemoteException {
        for (int n = 0; n < service.eventListeners.size(); ++n) {
            if (listener.equals(service.eventListeners.get(n).first)) {
                Log.w(service.tag, "OnEventListener already registered.");
                return;
            }
        }
        MeasurementClient.EventListenerWrapper wrapper = new MeasurementClient.EventListenerWrapper(listener);
        service.eventListeners.add(new Pair(listener, wrapper));
        service.measurementService.registerOnMeasurementEventListener(wrapper);
    }
}
