/*
 * A MeasurementBridge task that, when executed, sends its name and payload to the owner's service
 * through logHealthData. The call uses the constant 5 and two holders wrapping null.
 */
package ixrarex.payment;

import android.os.RemoteException;

public final class ServiceCallback extends MeasurementBridge.Task {
    public final MeasurementBridge owner;
    public final String name;
    public final Object payload;

    public ServiceCallback(MeasurementBridge owner, String name, Object payload) {
        // owner.super(false) builds the inner Task bound to this owner.
        owner.super(false);
        this.owner = owner;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final void execute() throws RemoteException {
        owner.service.logHealthData(5, this.name, new ObjectHolder<>(this.payload), new ObjectHolder<>(null), new ObjectHolder<>(null));
    }
}
