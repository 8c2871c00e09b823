/*
 * Sends one app-launch record to the measurement service's remote binder when run. With no bound
 * remote service it logs and drops the record. Otherwise it uploads the record, optionally clears
 * the local data store, passes the record to sendData and calls afterSend, logging any
 * RemoteException.
 */
package ixrarex.payment;

import android.os.RemoteException;

public final class AppLaunchTask implements Runnable {

    public final ParcelableRecord record;
    public final boolean clearAfterSend;
    public final Service measurement;

    public AppLaunchTask(Service measurementAppService, ParcelableRecord eventParcel, boolean clearAfterSend) {
        this.measurement = measurementAppService;
        this.record = eventParcel;
        this.clearAfterSend = clearAfterSend;
    }

    @Override
    public final void run() {
        RemoteMeasurementService remoteService;
        Service service = this.measurement;
        remoteService = service.remoteService;
        // The field is read once, so the calls below keep using this local reference even if the
        // field changes meanwhile.
        if (remoteService == null) {
            service.logger().error.log("Discarding data. Failed to send app launch");
            return;
        }
        try {
            remoteService.uploadBatch(this.record);
            // This runs only when uploadBatch returned without throwing, so the store is cleared
            // only after the upload call succeeded.
            if (this.clearAfterSend) {
                this.measurement.dataStore().clear();
            }
            this.measurement.sendData(remoteService, null, this.record);
            this.measurement.afterSend();
        } catch (RemoteException e) {
            this.measurement.logger().error.logWithValue("Failed to send app launch to the service", e);
        }

    }
}
