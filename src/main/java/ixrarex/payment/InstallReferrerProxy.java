/*
 * Client-side binder proxy for the service interface named in the constructor. requestReferrer
 * writes the given Bundle into a parcel and sends it as transaction code 1. It then reads a Bundle
 * back from the reply parcel and recycles that reply before returning.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerProxy extends BinderProxy implements InstallReferrerService {
    public InstallReferrerProxy(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle requestReferrer(Bundle bundle) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBundle(parcel, bundle);
        Parcel parcel2 = transact(1, parcel);
        Bundle parcelable = ParcelUtils.readParcelable(parcel2, Bundle.CREATOR);
        parcel2.recycle();
        return parcelable;
    }
}
