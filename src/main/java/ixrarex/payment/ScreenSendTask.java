/*
 * Sends the current screen to a remote measurement service held by the session controller. A null
 * screen sends a zero timestamp with null name and value; otherwise the screen's timestamp, name
 * and value are sent. Both cases also send the host package name. A successful call notifies the
 * controller, and a RemoteException or a missing service is logged as an error.
 */
package ixrarex.payment;

import android.os.RemoteException;

public final class ScreenSendTask implements Runnable {
    public final SessionController presenter;
    public final ReceiptEntry screen;

    public ScreenSendTask(SessionController presenter, ReceiptEntry screen) {
        this.presenter = presenter;
        this.screen = screen;
    }

    @Override
    final public void run() {
        // The service is read once into a local, so the null check and the calls use the same
        // reference.
        SessionController presenterLocal = this.presenter;
        RemoteMeasurementService serviceLocal = presenterLocal.service;
        if (serviceLocal != null) {
            try {
                if (this.screen == null) {
                    serviceLocal.setConditionalUserProperty(0L, null, null, presenterLocal.host.context.getPackageName());
                } else {
                    serviceLocal.setConditionalUserProperty(this.screen.timestamp, this.screen.name, this.screen.value, presenterLocal.host.context.getPackageName());
                }
                // Runs only after the remote call has returned without throwing.
                presenterLocal.onRemoteCallCompleted();
            } catch (RemoteException e) {
                presenterLocal.getLogger().error.logWithValue("Failed to send current screen to the service", e);
            }
        } else {
            presenterLocal.getLogger().error.log("Failed to send current screen to service");
        }
    }
}
