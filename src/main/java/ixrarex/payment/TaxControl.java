/*
 * Declares a tax-control interface reached over Android Binder, together with its client proxy.
 * Stub.Proxy2 sends each call through the wrapped IBinder with the interface token first and a
 * fixed transaction code from 1 to 8. It blocks for the reply, rethrows any exception the service
 * wrote, and returns the reply's first int. Byte arrays are sent with their contents and copied
 * back from the reply into the caller's arrays. Both Parcels are recycled in finally on every
 * path.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each method throws RemoteException if the Binder call fails.
 */
public interface TaxControl extends IInterface {
    int closeDevice() throws RemoteException;
    int openDevice() throws RemoteException;
    int sendDevWithTimeOut(byte[] a1, byte[] a2, int a3) throws RemoteException;
    int sendDev(byte[] a1, byte[] a2) throws RemoteException;

    abstract class Stub extends Binder implements TaxControl {

        public static final int DEFAULT_CODE = 0;

        /**
         * Holds no state besides the remote IBinder; request and reply layouts must match the
         * service in order and type.
         */
        public static class Proxy2 implements TaxControl {

            /**
             * Code 5. A token-only request; returns the reply's int.
             */
            @Override
            public int closeDevice() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.taxcontrol.TaxControlHandle");
                    // Flag 0 makes this a blocking two-way call.
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Recycling in finally returns both Parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 6, separate from closeDevice's code 5; a token-only request with an int reply.
             */
            @Override
            public int openDevice() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.taxcontrol.TaxControlHandle");
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 7. Sends a1 and a2 with their contents, then a3. After the result, a1 and then
             * a2 are refilled, each only when non-null, and each must match the reply's array
             * length or readByteArray throws.
             */
            @Override
            public int sendDevWithTimeOut(byte[] a1, byte[] a2, int a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.taxcontrol.TaxControlHandle");
                    data.writeByteArray(a1);
                    data.writeByteArray(a2);
                    data.writeInt(a3);
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    // The int comes before any array, so reading an array first would misread the
                    // result.
                    int result = reply.readInt();
                    if (a1 != null) {
                        reply.readByteArray(a1);
                    }
                    if (a2 != null) {
                        reply.readByteArray(a2);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 8. Same as sendDevWithTimeOut without the trailing int; the arrays are refilled
             * in the same order.
             */
            @Override
            public int sendDev(byte[] a1, byte[] a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.taxcontrol.TaxControlHandle");
                    data.writeByteArray(a1);
                    data.writeByteArray(a2);
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a1 != null) {
                        reply.readByteArray(a1);
                    }
                    if (a2 != null) {
                        reply.readByteArray(a2);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The target Binder of every call; asBinder returns it.
             */
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Code 1. A token-only request with an int reply.
             */
            @Override
            public int getState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.taxcontrol.TaxControlHandle");
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 2. Token-only, but under a different code from getState, so the two are
             * distinct remote calls.
             */
            @Override
            public int getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.taxcontrol.TaxControlHandle");
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 3. Sends both arrays with their contents and, after the result, copies both
             * back from the reply, a before b.
             */
            @Override
            public int exchangeKeys(final byte[] a, final byte[] b) throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                final Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.melmerio.appsdk.api.taxcontrol.TaxControlHandle");
                    parcel.writeByteArray(a);
                    parcel.writeByteArray(b);
                    remote.transact(3, parcel, parcel2, 0);
                    parcel2.readException();
                    final int int1 = parcel2.readInt();
                    parcel2.readByteArray(a);
                    parcel2.readByteArray(b);
                    return int1;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Code 4. Sends a, b and then n; after the int result, a and b are refilled in that
             * order.
             */
            @Override
            public int processTaxData(final byte[] a, final byte[] b, final int n) throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                final Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.melmerio.appsdk.api.taxcontrol.TaxControlHandle");
                    parcel.writeByteArray(a);
                    parcel.writeByteArray(b);
                    parcel.writeInt(n);
                    remote.transact(4, parcel, parcel2, 0);
                    parcel2.readException();
                    final int int1 = parcel2.readInt();
                    parcel2.readByteArray(a);
                    parcel2.readByteArray(b);
                    return int1;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }
    }

    int exchangeKeys(final byte[] p0, final byte[] p1) throws RemoteException;

    int getState() throws RemoteException;

    int getStatus() throws RemoteException;

    int processTaxData(final byte[] p0, final byte[] p1, final int p2) throws RemoteException;
}
