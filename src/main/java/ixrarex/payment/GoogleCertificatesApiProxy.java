/*
 * A client-side binder proxy for the certificates API. isGoogleCertificate writes the query and
 * the remote object into a parcel, sends transaction code 5, and reads an int reply in which any
 * non-zero value means true.
 */
package ixrarex.payment;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleCertificatesApiProxy extends BinderProxy implements CertificatesApi {
    public GoogleCertificatesApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean isGoogleCertificate(CertificateQuery query, RemoteObject wrapper) throws RemoteException {
        Parcel newObtainParcel = newParcel();
        int version = ParcelHelper.version;
        // non-null marker for the parcelable that follows
        newObtainParcel.writeInt(1);
        query.writeToParcel(newObtainParcel, 0);
        // The remote object goes after the query, so the receiving side must read them in that
        // order.
        ParcelHelper.writeBinder(newObtainParcel, wrapper);
        Parcel reply = transact(5, newObtainParcel);
        boolean result = reply.readInt() != 0;
        // The result is read before the reply parcel is recycled, because a recycled parcel may be
        // reused.
        reply.recycle();
        return result;
    }
}
