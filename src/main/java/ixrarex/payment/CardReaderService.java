/*
 * Declares a binder interface for opening, closing, reading and writing blocks and for querying a
 * state or type, plus a client-side Proxy that sends each call over an IBinder. Every proxy method
 * writes the same interface token and then its arguments. It runs a blocking transact with a fixed
 * code from 1 to 10, rethrows any remote exception and returns the int the reply carries. Read and
 * write calls send an address, a byte array and a length, then copy the array sent back in the
 * reply into the caller's array, so the caller must supply a buffer sized for that reply.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CardReaderService extends IInterface {

    int at24cOpen() throws RemoteException;
    int at24cClose() throws RemoteException;
    /**
     * The proxy sends a1, a2 and a3 in that order and overwrites a2 with the array returned in the
     * reply.
     */
    int at24cRead(int a1, byte[] a2, int a3) throws RemoteException;
    int at24cWrite(int a1, byte[] a2, int a3) throws RemoteException;
    int at24cCheckType() throws RemoteException;

    /**
     * Abstract Binder base that also implements this interface; its nested Proxy forwards calls to
     * another IBinder.
     */
    abstract class Stub extends Binder implements CardReaderService {

        /**
         * Has the same value as the flags argument 0 that every proxy call passes, which makes
         * transact wait for the reply.
         */
        public static final int FLAG_NONE = 0;

        public static class Proxy implements CardReaderService {

            @Override
            public int at24cOpen() throws RemoteException {
                // Both parcels come from the Parcel pool and go back to it in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token is written before anything else so the receiving side can check
                    // the caller's interface before reading the rest.
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At24cXXHandler");
                    // Code 6 selects this call on the receiving side; flags 0 make it a two-way
                    // call that blocks until the reply arrives.
                    remote.transact(6, data, reply, 0);
                    // Reads the exception header first, so a remote exception is rethrown here;
                    // without this step the header would be taken as the int result.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int at24cClose() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At24cXXHandler");
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int at24cRead(int a1, byte[] a2, int a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At24cXXHandler");
                    // Arguments go out as address, array, length, and the receiving side must read
                    // them in this same order.
                    data.writeInt(a1);
                    data.writeByteArray(a2);
                    data.writeInt(a3);
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    // The reply holds the result int and then the array, which is copied into a2
                    // only when a caller passed one; Parcel throws a RuntimeException if the
                    // returned length differs from a2's.
                    if (a2 != null) {
                        reply.readByteArray(a2);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int at24cWrite(int a1, byte[] a2, int a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At24cXXHandler");
                    data.writeInt(a1);
                    data.writeByteArray(a2);
                    data.writeInt(a3);
                    // Code 9 for the write call; the reply's array is still copied back into a2
                    // after the result, as in the read call.
                    remote.transact(9, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a2 != null) {
                        reply.readByteArray(a2);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int at24cCheckType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At24cXXHandler");
                    // Code 10 sends no arguments and returns the check result as an int.
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Binder of the remote object; every call goes through its transact.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int close() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.At24cXXHandler");
                    // Close uses code 2 and open uses code 1; these numbers, not the method order,
                    // decide which call the remote side runs.
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public int open() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.At24cXXHandler");
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public int readBlock(int addr, byte[] data, int len) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.At24cXXHandler");
                    obtain.writeInt(addr);
                    obtain.writeByteArray(data);
                    obtain.writeInt(len);
                    // Reading a block uses code 4, one above the write call's code 3.
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    // Overwrites data with the array from the reply, so its length must match what
                    // the remote side sends back.
                    obtain2.readByteArray(data);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public int writeBlock(int addr, byte[] data, int len) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.At24cXXHandler");
                    obtain.writeInt(addr);
                    obtain.writeByteArray(data);
                    obtain.writeInt(len);
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    // The write call also receives an array back and copies it into data.
                    obtain2.readByteArray(data);
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public int getState() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.At24cXXHandler");
                    // Code 5 with no arguments; the remote side's state comes back as a plain int.
                    this.remote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    int close() throws RemoteException;

    int open() throws RemoteException;

    int readBlock(int i, byte[] bArr, int i2) throws RemoteException;

    int writeBlock(int i, byte[] bArr, int i2) throws RemoteException;

    int getState() throws RemoteException;
}
