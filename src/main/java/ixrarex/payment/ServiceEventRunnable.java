/*
 * Submits a fetch of conditional properties to a measurement service client. When run, it calls
 * the client's worker-thread and initialization checks, loads a record and then submits a fetcher.
 * The fetcher carries the client, package name, app instance id, record and listener.
 */
package ixrarex.payment;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final Listener3 callback;
    public final String packageName;
    public final String appInstanceId;

    public ServiceEventRunnable(AppMeasurementDynamiteService subject, Listener3 listener, String label, String identifier) {
        this.service = subject;
        this.callback = listener;
        this.packageName = label;
        this.appInstanceId = identifier;
    }

    @Override
    public final void run() {
        ServiceClient session = this.service.a.getServiceClient();
        Listener3 callback = this.callback;
        String packageName = this.packageName;
        String appInstanceId = this.appInstanceId;
        session.ensureWorkerThread();
        session.ensureInitialized();
        ParcelableRecord record = session.loadRecord(false);
        // The listener is passed into the fetcher rather than called here, so any reply reaches it
        // through the submitted task.
        session.submit(new ConditionalPropertiesFetcher(session, packageName, appInstanceId, record, callback));
    }
}
