/*
 * Runnable that reads user attributes for origin, name and filter from the service's remote binder
 * and converts them to Bundles. It then hands a list to the callback through the service's
 * dispatcher.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Fetches the conditional properties from the remote service and hands them to the callback.
 */
public final class ConditionalPropertiesFetcher implements Runnable {
    public final Service service;
    public final String origin;
    public final String name;
    public final ParcelableRecord filter;
    public final Listener3 callback;

    public ConditionalPropertiesFetcher(Service service, String origin, String name, ParcelableRecord filter, Listener3 callback) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.filter = filter;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Starts empty, so a missing remote service or a RemoteException still delivers an empty
        // list.
        ArrayList<Bundle> result = new ArrayList<>();
        try {
            RemoteMeasurementService storage = this.service.remoteService;
            if (storage == null) {
                this.service.getLogger().error.log("Failed to get conditional properties", this.origin, this.name);
            } else {
                result = BundleUtils.toBundleList(storage.getUserAttributes(this.origin, this.name, this.filter));
                // Reported only after the remote call succeeds.
                this.service.onRemoteCallDone();
            }
        } catch (RemoteException localRemoteException) {
            this.service.getLogger().error.log("Failed to get conditional properties", this.origin, this.name, localRemoteException);
        } finally {
            // Sits in finally, so delivery also happens before any unchecked exception propagates.
            this.service.getDispatcher().deliverBundles(this.callback, result);
        }
    }
}
