/*
 * On run, checks that the service client is on its thread and initialized, and that the platform
 * API is available at the required level. If the API is not available, it logs a warning and
 * answers the callback with an empty byte array; otherwise it hands a BundleRequestTask to the
 * service.
 */
package ixrarex.payment;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;

public final class ServiceBundleTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final Listener3 callback;
    public final RemoteApiParams params;
    public final String origin;

    @Override
    public final void run() {
        Service client = this.service.a.getServiceClient();
        Listener3 callback = this.callback;
        RemoteApiParams params = this.params;
        String origin = this.origin;
        client.checkThread();
        client.checkInitialized();

        ComponentWrapper wrapper = client.utils();
        Objects.requireNonNull(wrapper);
        int status = ApiAvailability.INSTANCE.getAvailability(wrapper.component.context, 12451000);
        // Any status other than 0 is treated as unavailable, and the caller still receives an
        // answer, an empty byte array, instead of waiting.
        if (status != 0) {
            client.logger().warn.log("Not bundling data. Service unavailable or out of date");
            client.utils().sendBytes(callback, new byte[0]);
            return;
        }
        client.runOnService(new BundleRequestTask(client, params, origin, callback));

    }

    public ServiceBundleTask(AppMeasurementDynamiteService appMeasurementDynamiteService, Listener3 callback, RemoteApiParams remoteApiParams, String str) {
        this.service = appMeasurementDynamiteService;
        this.callback = callback;
        this.params = remoteApiParams;
        this.origin = str;
    }
}
