/*
 * Delayed task that, when executed, runs the service's worker-thread check and, if the remote
 * service client is still connected, logs the reason and disconnects it.
 */
package ixrarex.payment;

public final class InactivityTask extends DelayedTask {

    public final RemoteServiceClient service;

    public InactivityTask(RemoteServiceClient service, AppServices appServices) {
        super(appServices);
        this.service = service;
    }

    @Override
    public final void execute() {
        RemoteServiceClient service = this.service;
        service.checkOnWorkerThread();
        if (service.isConnected()) {
            service.log().verbose.write("Inactivity, disconnecting from the service");
            service.disconnect();
        }
    }
}
