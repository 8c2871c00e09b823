/*
 * Runnable that asks SessionController to bind the Google Play services measurement service. It
 * names that service by a ComponentName built from the session controller's settings context and
 * the service's fully qualified class name.
 */
package ixrarex.payment;

import android.content.ComponentName;

public final class MeasurementServiceStarter implements Runnable {
    public final TransactionSession session;

    public MeasurementServiceStarter(TransactionSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        SessionController.bindService(session.sessionController,
                new ComponentName(
                        session.sessionController.settings.context,
                        "com.google.android.gms.measurement.AppMeasurementService"
                )
        );
    }
}
