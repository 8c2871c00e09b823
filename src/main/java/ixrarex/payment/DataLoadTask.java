/*
 * Callable that makes the owning DataService's runtime ready on each call and then loads and
 * returns the stored item whose id the request carries.
 */
package ixrarex.payment;

import java.util.concurrent.Callable;

public final class DataLoadTask implements Callable {
    public final DataService owner;
    public final DataRequest request;

    @Override
    public final Object call() throws Exception {
        this.owner.runtime.ensureReady();
        return this.owner.runtime.store().load(this.request.id);
    }

    public DataLoadTask(DataService dataService, DataRequest dataRequest) {
        this.owner = dataService;
        this.request = dataRequest;
    }
}
