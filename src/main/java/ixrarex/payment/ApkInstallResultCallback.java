/*
 * Binder contract for reporting the result of an APK install. A caller invokes onInstallFinished
 * on a Proxy, which packs the package name, result code and string into a Parcel and sends
 * transaction 1 to the remote binder. On the receiving side, Stub.onTransact unpacks them in the
 * same order and calls the local implementation. asInterface chooses between the two: the local
 * object when one is attached to the binder, a Proxy otherwise. Both sides match on the shared
 * descriptor string.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ApkInstallResultCallback extends IInterface {
    void onInstallFinished(String packegeName, int resultCode, String string) throws RemoteException;

    public static abstract class Stub extends Binder implements ApkInstallResultCallback {
        public static final int TRANSACTION_onInstallFinished = 1;
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.interfaces.IApkInstallResultAIDL";

        public static class Proxy implements ApkInstallResultCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onInstallFinished(String packegeName, int resultCode, String string) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first because the Stub's enforceInterface checks it before
                    // any argument is read.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packegeName);
                    data.writeInt(resultCode);
                    data.writeString(string);
                    this.remote.transact(TRANSACTION_onInstallFinished, data, reply, 0);
                    // Rethrows, on this side, any exception the remote implementation wrote into
                    // the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ApkInstallResultCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // A local interface registered under this descriptor is returned directly only when it
            // really implements this type; anything else is wrapped in a Proxy.
            if (iin == null || !(iin instanceof ApkInstallResultCallback)) {
                return new Proxy(binder);
            }
            return (ApkInstallResultCallback) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the exact order the Proxy wrote them: string, int,
                    // string.
                    onInstallFinished(data.readString(), data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                // This code is answered by writing the descriptor into the reply, so a client can
                // ask which interface the binder implements.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
