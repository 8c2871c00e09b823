/*
 * Binder proxy for the Google Play services dynamite loader interface. Each method writes its
 * arguments into a Parcel in a fixed order, runs a transaction with a fixed code, reads the reply
 * and recycles it. The argument order and codes 2 to 6 must match the remote side exactly.
 */
package ixrarex.payment;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteModuleLoader extends BinderProxy implements ModuleLoader {

    public RemoteModuleLoader(IBinder binder) {
        // The descriptor must match the one the remote loader checks, or calls are rejected.
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final ObjectWrapper createModule(ObjectWrapper wrapper, String moduleName, int version) throws RemoteException {
        Parcel data = newParcel();
        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        // createModule and createModuleAlt send the same arguments and differ only in transaction
        // code, 2 versus 4.
        Parcel reply = this.transact(2, data);
        // The module comes back as a strong binder wrapped as an ObjectWrapper; the reply is
        // recycled only after it has been read.
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper createModuleAlt(ObjectWrapper wrapper, String moduleName, int version) throws RemoteException {
        Parcel data = newParcel();
        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        Parcel reply = this.transact(4, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final int getModuleVersion(ObjectWrapper wrapper, String moduleName, boolean enabled) throws RemoteException {
        Parcel data = newParcel();
        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(moduleName);
        // The boolean goes over the wire as an int, 1 or 0.
        data.writeInt(enabled ? 1 : 0);
        Parcel reply = this.transact(3, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final int getModuleVersionAndUpdate(ObjectWrapper wrapper, String moduleName, boolean enabled) throws RemoteException {
        Parcel data = newParcel();
        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(enabled ? 1 : 0);
        Parcel reply = this.transact(5, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final int getSourceVersion() throws RemoteException {
        // Carries no arguments; transaction 6 returns a single int.
        Parcel data = this.newParcel();
        Parcel reply = this.transact(6, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }
}
