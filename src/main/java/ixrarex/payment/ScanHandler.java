package ixrarex.payment;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ScanHandler extends IInterface {
    int startScan(Bundle args, ScanResultListener listener) throws RemoteException;

    int stop() throws RemoteException;

    int openScan(Bundle a1, ScanResultListener a2) throws RemoteException;
    int closeScan() throws RemoteException;

    public static abstract class Stub extends Binder implements ScanHandler {
        public static final int FLAG_NONE = 0;

        /**
         * Client-side proxy that marshals each call into a Parcel and sends it through the remote
         * binder.
         */
        public static class Proxy2 implements ScanHandler {

            @Override
            public int openScan(Bundle a1, ScanResultListener a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.scan.ScanHandler");
                    if (a1 != null) {
                        data.writeInt(1);
                        a1.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(a2 != null ? a2.asBinder() : null);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int closeScan() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.scan.ScanHandler");
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int startScan(Bundle args, ScanResultListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.scan.ScanHandler");
                    // A 1 or 0 marker tells the service whether a bundle follows; this write order
                    // must match the service's read order.
                    if (args != null) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    // A null listener is written as a null binder.
                    data.writeStrongBinder(iBinder);
                    // Transaction code 1 is startScan and 2 is stop; flag 0 makes the call wait
                    // for the reply.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply before the result is
                    // read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.scan.ScanHandler");
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
