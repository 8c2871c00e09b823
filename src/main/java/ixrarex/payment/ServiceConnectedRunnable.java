/*
 * Finishes attaching a remote service to a session while holding the session object's monitor. It
 * always clears the connecting flag. Only when the controller is not yet connected does it log,
 * store the binder as the controller's service, and then call onServiceAttached and
 * runPendingTasks in that order.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ServiceConnectedRunnable implements Runnable {
    public final TransactionSession serviceConnection;
    public final RemoteMeasurementService binder;

    public ServiceConnectedRunnable(TransactionSession serviceConnection, RemoteMeasurementService binder) {
        this.serviceConnection = serviceConnection;
        this.binder = binder;
    }

    @Override
    public final void run() {
        synchronized (serviceConnection) {
            this.serviceConnection.connecting = false;
            // If the controller is already connected, only the flag is cleared and this binder is
            // not stored.
            if (!this.serviceConnection.controller.isConnected()) {
                SessionController controller = this.serviceConnection.controller;
                controller.getMonitor().verbose.log("Connected to remote service");
                controller = this.serviceConnection.controller;
                RemoteMeasurementService remoteMeasurementService = this.binder;
                controller.checkThread();
                // A null binder throws a NullPointerException with "null reference" after the flag
                // has already been cleared.
                Objects.requireNonNull(remoteMeasurementService, "null reference");
                controller.service = remoteMeasurementService;
                controller.onServiceAttached();
                // Pending tasks run after the service field is set, so they can use the attached
                // service.
                controller.runPendingTasks();
            }
        }
    }
}
