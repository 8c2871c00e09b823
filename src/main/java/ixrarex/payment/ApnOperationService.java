/*
 * Defines a one-method Binder interface that reports whether the default APN was set, as a
 * boolean. Stub is the receiving side: onTransact unpacks a call and runs setDefaultAPNResult.
 * Proxy2 is the calling side: it packs the boolean into a Parcel and sends it through the remote
 * IBinder. asInterface returns the local object when the binder lives in the same process, and
 * otherwise wraps it in a Proxy2.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ApnOperationService extends IInterface {
    void setDefaultAPNResult(boolean isDefault) throws RemoteException;

    public abstract static class Stub extends Binder implements ApnOperationService {
        /**
         * Both sides must use this same descriptor string; enforceInterface rejects a call whose
         * token differs.
         */
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.interfaces.IAPNOperSer";

        /**
         * The transaction code must match on both sides; 1 equals IBinder.FIRST_CALL_TRANSACTION.
         */
        public static final int TRANSACTION_setDefaultAPNResult = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ApnOperationService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // A non-null local interface means same-process use, where calls go straight to
                // the object without parceling.
                return (iin != null && iin instanceof ApnOperationService) ? (ApnOperationService) iin : new Proxy2(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query that Binder sends to identify the
                // interface.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_setDefaultAPNResult:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // The boolean travels as an int: any non-zero value reads as true.
                    _arg0 = data.readInt() != 0;
                    this.setDefaultAPNResult(_arg0);
                    // Writes the "no exception" header that the proxy's readException expects in
                    // the reply.
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy2 implements ApnOperationService {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void setDefaultAPNResult(boolean isDefault) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is written as 1 or 0 to match the int read in onTransact.
                    data.writeInt(isDefault ? 1 : 0);
                    this.remote.transact(TRANSACTION_setDefaultAPNResult, data, reply, 0);
                    // Rethrows on the calling side any exception that the remote side wrote into
                    // the reply.
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
