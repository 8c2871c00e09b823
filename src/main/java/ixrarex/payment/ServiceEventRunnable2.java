/*
 * Runnable that asks the measurement service's SessionController for its app metadata and queues a
 * UserPropertiesTask carrying the stored session id, event name, flag and listener. The
 * controller's thread and initialization checks run first.
 */
package ixrarex.payment;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventRunnable2 implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final Listener3 params;
    public final String sessionId;
    public final String eventName;
    public final boolean flag;

    public ServiceEventRunnable2(
            AppMeasurementDynamiteService service,
            Listener3 params,
            String sessionId,
            String eventName,
            boolean flag
    ) {
        this.service = service;
        this.params = params;
        this.sessionId = sessionId;
        this.eventName = eventName;
        this.flag = flag;
    }

    @Override
    public final void run() {
        SessionController controller = service.a.getSessionController();
        Listener3 params = this.params;
        String sessionId = this.sessionId;
        String eventName = this.eventName;
        boolean flag = this.flag;
        // Both checks come before getAppMetadata, so metadata is read only after they have passed.
        controller.checkOnWorkerThread();
        controller.checkInitialized();
        AppMetadata repo = controller.getAppMetadata(false);
        // The task gets the stored values unchanged, together with the metadata read just before;
        // work then continues through runOnService rather than on this thread.
        controller.runOnService(new UserPropertiesTask(
                controller,
                sessionId,
                eventName,
                flag,
                repo,
                params
        ));
    }
}
