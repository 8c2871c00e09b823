/*
 * Runs one remote property lookup, stores the resulting list in a shared AtomicReference, and then
 * wakes a thread waiting on that reference. The whole run holds the reference's monitor. A waiter
 * that calls wait inside its own synchronized block therefore gets the notify only after the
 * result is set. If the remote service is missing, or the call throws RemoteException, the error
 * is logged and an empty list is stored instead.
 */
package ixrarex.payment;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Запрашивает свойства у удалённого сервиса и уведомляет ожидающих через монитор результата.
 */
public final class ConditionalPropertyFetcher implements Runnable {
    public final AtomicReference result;
    public final Service owner;
    public final String appId;
    public final String name;
    public final String origin;
    public final ParcelableRecord params;

    public ConditionalPropertyFetcher(Service service, AtomicReference reference, String appId, String name, String origin, ParcelableRecord params) {
        this.owner = service;
        this.result = reference;
        this.appId = appId;
        this.name = name;
        this.origin = origin;
        this.params = params;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                try {
                    Service owner = this.owner;
                    RemoteMeasurementService remote = owner.remoteService;
                    // The service is not bound, so an empty list is stored and the waiter still
                    // receives a non-null result.
                    if (remote == null) {
                        owner.getConfigStore().error.log("Failed to get conditional properties", ConfigStore.formatValue(appId), name, this.origin);
                        this.result.set(Collections.emptyList());
                        return;
                    }
                    // A null or empty appId fetches user attributes using params. Otherwise the
                    // conditional user properties for that appId are fetched, and params is not
                    // used.
                    if (TextUtils.isEmpty(appId)) {
                        this.result.set(remote.getUserAttributes(name, this.origin, this.params));
                    } else {
                        this.result.set(remote.getConditionalUserProperties(appId, name, this.origin));
                    }
                    // Called only after a successful remote call, not on either failure path.
                    this.owner.onRemoteCallCompleted();
                    return;
                } catch (RemoteException e) {
                    this.owner.getConfigStore().error.log("Failed to get conditional properties", ConfigStore.formatValue(appId), name, e);
                    this.result.set(Collections.emptyList());
                    return;
                }
            } finally {
                // Runs on every exit, including the early returns, so the waiter is notified even
                // when the lookup fails.
                this.result.notify();
            }
        }
    }
}
