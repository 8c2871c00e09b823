/*
 * Completes a pending connection to a remote measurement service while holding the session's lock.
 * It clears the connecting flag whether or not the service was already connected.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ServiceConnectedTask implements Runnable {
    public final TransactionSession holder;
    public final RemoteMeasurementService result;

    public ServiceConnectedTask(TransactionSession transactionSession, RemoteMeasurementService remoteMeasurementService) {
        this.holder = transactionSession;
        this.result = remoteMeasurementService;
    }

    @Override
    public final void run() {
        TransactionSession transactionSession = this.holder;
        RemoteMeasurementService remoteMeasurementService = this.result;
        synchronized (transactionSession) {
            transactionSession.connecting = false;
            // If the service is already connected, the new remote is ignored and no callbacks run.
            if (!transactionSession.service.isConnected()) {
                transactionSession.service.getLogger().verbose.log("Connected to service");
                Service service = transactionSession.service;
                service.checkOnWorkerThread();
                Objects.requireNonNull(remoteMeasurementService, "null reference");
                // The remote is stored before onConnected and flushPending, so queued work runs
                // against it. A null remote throws before either call.
                service.remoteService = remoteMeasurementService;
                service.onConnected();
                service.flushPending();
            }
            return;
        }
    }
}
