/*
 * Callable that makes sure the service's component is ready and then queries its store with the
 * request's key and the stored key and value, returning the query result. ensureReady runs first
 * on every call, and any exception from it or from the query goes to the caller.
 */
package ixrarex.payment;

import java.util.concurrent.Callable;

public final class ServiceQueryCallable implements Callable {
    public final OperationOwner service;
    public final ParcelableRecord request;
    public final String key;
    public final String value;

    @Override
    public final Object call() throws Exception {
        this.service.component.ensureReady();
        return this.service.component.getStore().query(this.request.key, this.key, this.value);
    }

    public ServiceQueryCallable(OperationOwner service, ParcelableRecord request, String key, String value) {
        this.service = service;
        this.request = request;
        this.key = key;
        this.value = value;
    }
}
