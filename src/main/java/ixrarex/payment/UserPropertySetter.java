/*
 * A pending call on a MeasurementClient that sets one user property on the client's service when
 * it runs. The constructor captures the name, the value, an extra object and the persistent flag.
 * execute reads the service at run time rather than at construction, wraps the object in a
 * ValueWrapper and passes the inherited timestamp.
 */
package ixrarex.payment;

import android.os.RemoteException;

public final class UserPropertySetter extends MeasurementClient.PendingCall {
    public final MeasurementClient client;
    public final String propertyName;
    public final String propertyValue;
    public final Object propertyObject;
    public final boolean persistent;

    public UserPropertySetter(MeasurementClient client, String propertyName, String propertyValue, Object propertyObject, boolean persistent) {
        // Inner-class superclass constructor call bound to this client instance.
        client.super(true);
        this.client = client;
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
        this.propertyObject = propertyObject;
        this.persistent = persistent;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService service = this.client.service;
        String name = this.propertyName;
        String value = this.propertyValue;
        Object object = this.propertyObject;
        service.setUserProperty(name, value, new ValueWrapper<>(object), this.persistent, this.timestamp);
    }
}
