/*
 * Binder proxy for the Firebase crash API interface. Each call writes the interface token and its
 * arguments into a fresh Parcel and sends it to the remote binder under a fixed transaction code.
 * isCrashEnabled is the only call that reads a reply value. The argument order in each parcel must
 * match what the remote side reads for that code.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class FirebaseCrashApiProxy implements CrashApi, IInterface {
    public final IBinder remote;
    /**
     * Written first in every request parcel so the remote side can check which interface the call
     * is meant for.
     */
    public final String descriptor;

    public FirebaseCrashApiProxy(IBinder binder) {
        this.remote = binder;
        this.descriptor = "com.google.firebase.crash.internal.IFirebaseCrashApi";
    }

    @Override
    public final void sendParcelableEvent(ApiCallback callback, ParcelableEvent parcelableEvent) throws RemoteException {
        Parcel obtainParcelWithToken = obtainParcelWithToken();
        int marker = ParcelCompat.marker;
        obtainParcelWithToken.writeStrongBinder((CallbackBinder) callback);
        obtainParcelWithToken.writeInt(1);
        parcelableEvent.writeToParcel(obtainParcelWithToken, 0);
        transactAndRecycle(1, obtainParcelWithToken);
    }

    @Override
    public final boolean isCrashEnabled() throws RemoteException {
        Parcel obtainParcelWithToken = obtainParcelWithToken();
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(9, obtainParcelWithToken, obtain, 0);
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            obtainParcelWithToken.recycle();
        }
        int marker = ParcelCompat.marker;
        boolean enabled = obtain.readInt() != 0;
        obtain.recycle();
        return enabled;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainParcelWithToken() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    @Override
    public final void setCrashEnabled(boolean z) throws RemoteException {
        Parcel obtainParcelWithToken = obtainParcelWithToken();
        int marker = ParcelCompat.marker;
        // The boolean is sent as 1 or 0 under code 8. setDataCollectionEnabled does the same under
        // code 10.
        obtainParcelWithToken.writeInt(z ? 1 : 0);
        transactAndRecycle(8, obtainParcelWithToken);
    }

    /**
     * Flags 0 makes a blocking two-way call, and readException rethrows any exception reported by
     * the remote side. Both parcels are recycled in finally, so callers must not reuse the request
     * parcel.
     */
    public final void transactAndRecycle(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void setDataCollectionEnabled(boolean z) throws RemoteException {
        Parcel obtainParcelWithToken = obtainParcelWithToken();
        int marker = ParcelCompat.marker;
        obtainParcelWithToken.writeInt(z ? 1 : 0);
        transactAndRecycle(10, obtainParcelWithToken);
    }

    @Override
    public final void registerCallback(ApiCallback callback) throws RemoteException {
        Parcel obtainParcelWithToken = obtainParcelWithToken();
        int marker = ParcelCompat.marker;
        obtainParcelWithToken.writeStrongBinder((CallbackBinder) callback);
        transactAndRecycle(5, obtainParcelWithToken);
    }

    @Override
    public final void logEvent(String str, long j, Bundle bundle) throws RemoteException {
        Parcel obtainParcelWithToken = obtainParcelWithToken();
        obtainParcelWithToken.writeString(str);
        obtainParcelWithToken.writeLong(j);
        int marker = ParcelCompat.marker;
        // A presence flag comes before the bundle: 0 for null, or 1 followed by the bundle's
        // contents.
        if (bundle == null) {
            obtainParcelWithToken.writeInt(0);
        } else {
            obtainParcelWithToken.writeInt(1);
            bundle.writeToParcel(obtainParcelWithToken, 0);
        }
        transactAndRecycle(7, obtainParcelWithToken);
    }

    @Override
    public final void setUserId(String str) throws RemoteException {
        Parcel obtainParcelWithToken = obtainParcelWithToken();
        obtainParcelWithToken.writeString(str);
        transactAndRecycle(6, obtainParcelWithToken);
    }

    @Override
    public final void setFeatures(List<String> list) throws RemoteException {
        Parcel obtainParcelWithToken = obtainParcelWithToken();
        obtainParcelWithToken.writeStringList(list);
        transactAndRecycle(11, obtainParcelWithToken);
    }
}
