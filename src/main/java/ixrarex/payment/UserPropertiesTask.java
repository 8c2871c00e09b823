/*
 * Runnable that fetches user properties from the session's remote service, converts them to a
 * Bundle and always hands a Bundle to the listener through the session's result dispatcher.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.os.RemoteException;

public final class UserPropertiesTask implements Runnable
{
    public final SessionController service;
    public final String name;
    public final String origin;
    public final boolean includeInternal;
    public final ParcelableRecord request;
    public final Listener3 listener;

    @Override
    public final void run() {
        // Starts empty so the finally block delivers an empty Bundle when the service is missing
        // or the remote call fails.
        Bundle result = new Bundle();
        try {
            RemoteService remoteService = this.service.remoteService;
            if (remoteService == null) {
                this.service.getLogger().error.log("Failed to get user properties", this.name, this.origin);
                // Returning here still runs the finally block, so the listener receives the empty
                // Bundle.
                return;
            }
            result = BundleConverter.toBundle(remoteService.getUserProperties(this.name, this.origin, this.includeInternal, this.request));
            // Reached only after a successful remote call and conversion.
            this.service.onRemoteCallComplete();
        } catch (RemoteException e) {
            this.service.getLogger().error.log("Failed to get user properties", this.name, e);
        } finally {
            this.service.getResultDispatcher().deliver(this.listener,result);
        }
    }

    public UserPropertiesTask(SessionController service, String name, String origin, boolean includeInternal, ParcelableRecord request, Listener3 listener) {
        this.service = service;
        this.name = name;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.request = request;
        this.listener = listener;
    }
}
