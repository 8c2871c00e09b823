/*
 * Client-side binder proxy for the SafetyNet service. sendData writes the interface token, an
 * attestation callback binder, a byte array and a package name, in that order. It then sends them
 * as transaction 7 and rethrows any exception from the reply.
 */
package ixrarex.payment;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SafetyNetServiceProxy implements RemoteDataService, IInterface {
    public final IBinder remote;
    public final String descriptor;

    public SafetyNetServiceProxy(final IBinder remote) {
        this.remote = remote;
        descriptor = "com.google.android.gms.safetynet.internal.ISafetyNetService";
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public final void sendData(AttestationCallback callback, byte[] data, String packageName)
            throws RemoteException {
        final Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        int initMarker = SafetyNetConstants.initMarker;
        IBinder binder;
        // A null callback is sent as a null binder; any other callback must be an
        // AttestationCallbackStub, or the cast throws.
        if (callback == null) {
            binder = null;
        } else {
            binder = (AttestationCallbackStub) callback;
        }
        parcel.writeStrongBinder(binder);
        parcel.writeByteArray(data);
        parcel.writeString(packageName);
        final Parcel obtain = Parcel.obtain();
        try {
            remote.transact(7, parcel, obtain, 0);
            obtain.readException();
        } finally {
            // Both parcels are recycled even if transact or readException throws.
            parcel.recycle();
            obtain.recycle();
        }
    }
}
