/*
 * Binder interface that carries one callback, onDeleteFinished with a string, an int and a string,
 * from one process to another. Stub is the receiving side: onTransact unpacks incoming transaction
 * 1 and calls the implementation. asInterface gives a caller either the local object or a Proxy2.
 * Proxy2 is the sending side: it writes the same three values in the same order and sends them to
 * the remote binder. Both sides must agree on DESCRIPTOR, the transaction code and the argument
 * order, or the reads fall out of step.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ApkUninstallResultListener extends IInterface {
    void onDeleteFinished(String str, int i, String str2) throws RemoteException;

    abstract class Stub extends Binder implements ApkUninstallResultListener {
        /**
         * Interface token that Proxy2 writes and Stub checks; if they differ, enforceInterface
         * throws instead of dispatching.
         */
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.interfaces.IApkUnInstallResultAIDL";
        public static final int TRANSACTION_onDeleteFinished = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // Reads must follow Proxy2's write order: string, then int, then string.
                data.enforceInterface(DESCRIPTOR);
                onDeleteFinished(data.readString(), data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            } else if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }

        public static ApkUninstallResultListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A binder in the same process returns the Stub itself, which is then called directly;
            // any other binder is wrapped in a Proxy2.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ApkUninstallResultListener)) {
                return new Proxy2(binder);
            }
            return (ApkUninstallResultListener) queryLocalInterface;
        }

        public static class Proxy2 implements ApkUninstallResultListener {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onDeleteFinished(String str, int i, String str2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(str);
                    data.writeInt(i);
                    data.writeString(str2);
                    remote.transact(TRANSACTION_onDeleteFinished, data, reply, 0);
                    // Rethrows here any exception the receiver wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even if transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
