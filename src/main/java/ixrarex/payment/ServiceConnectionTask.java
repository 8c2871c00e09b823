package ixrarex.payment;

import android.content.ComponentName;

/**
 * Task that calls {@link Service#unbind} with the owner's service and a component.
 */
public final class ServiceConnectionTask implements Runnable {

    public final TransactionSession owner;

    public final ComponentName component;

    public ServiceConnectionTask(TransactionSession owner, ComponentName component) {
        this.owner = owner;
        this.component = component;
    }

    @Override
    public final void run() {
        // owner.service is read when the task runs, not when it is constructed.
        Service.unbind(owner.service, component);
    }
}
