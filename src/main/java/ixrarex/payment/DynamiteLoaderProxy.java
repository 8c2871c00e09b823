/*
 * Client-side Binder proxy for the interface descriptor given to BinderProxy. Both methods write
 * the same request (wrapper, name, version, extraWrapper, in an order the remote side must read
 * identically) and differ only in their transaction code, 2 or 3. Each reads a strong binder from
 * the reply, wraps it as an ObjectWrapper and recycles the reply.
 */
package ixrarex.payment;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends BinderProxy implements CardServiceInterface {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final ObjectWrapper processFirstExchange(ObjectWrapper wrapper, String name, int version, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = this.newParcel();
        ParcelUtils.writeStrongInterface(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        ParcelUtils.writeStrongInterface(parcel, extraWrapper);
        Parcel reply = this.transact(2, parcel);
        wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read out of it.
        reply.recycle();
        return wrapper;
    }

    @Override
    public final ObjectWrapper processSecondExchange(ObjectWrapper wrapper, String name, int version, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = this.newParcel();
        ParcelUtils.writeStrongInterface(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        ParcelUtils.writeStrongInterface(parcel, extraWrapper);
        Parcel reply = this.transact(3, parcel);
        wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
