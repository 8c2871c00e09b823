/*
 * Declares a Binder interface with one call, putFinger. The Stub side receives calls: it registers
 * itself under the descriptor, and onTransact unmarshals transaction 1 into putFinger on the local
 * implementation. asInterface gives callers the local object when the binder lives in this
 * process, and otherwise a Proxy2 around the remote binder.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface FingerprintProcessor extends IInterface {
    void putFinger() throws RemoteException;

    abstract class Stub extends Binder implements FingerprintProcessor {
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.interfaces.IFingerGrapImgProcessAIDL";
        public static final int TRANSACTION_putFinger = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. The instanceof check keeps a local interface of another type,
         * registered under the same descriptor, from being returned.
         */
        public static FingerprintProcessor asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof FingerprintProcessor ? (FingerprintProcessor) iin : new Proxy2(obj);
            }
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // The caller must write the interface token first; enforceInterface checks it
                // before putFinger runs, and an empty no-exception header is the only reply.
                case TRANSACTION_putFinger:
                    data.enforceInterface(DESCRIPTOR);
                    this.putFinger();
                    reply.writeNoException();
                    return true;
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy2 implements FingerprintProcessor {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            // this proxy forwards no calls to the remote side
            @Override
            public void putFinger() throws RemoteException {
                throw new UnsupportedOperationException();
            }
        }
    }

}
