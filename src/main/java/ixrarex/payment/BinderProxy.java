/*
 * Wraps an IBinder and an interface descriptor to make raw Binder calls. A request is built with
 * newParcel or obtainParcel, which write the interface token first. It is then sent with transact,
 * which waits for a reply, or with transactOneWay, which does not; both recycle the request
 * parcel. transact uses readException to rethrow an exception written by the remote side, and
 * hands the reply to the caller, who must recycle it.
 */
package ixrarex.payment;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public final Parcel newParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /** newParcel under the name InstallReferrerProxy calls it by. */
    public final Parcel obtainParcel() {
        return newParcel();
    }

    public final Parcel transact(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException ex) {
            // The reply is recycled here only on a RuntimeException, such as one that
            // readException rethrows.
            reply.recycle();
            throw ex;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * A one-way call: the request parcel is always recycled and no reply is read.
     */
    public final void transactOneWay(int code, Parcel parcel) throws RemoteException {
        try {
            this.binder.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
}
