package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder client for the card handler; each call returns the service's int result and throws
 * RemoteException if the transaction fails.
 */
public interface PiccHandler extends IInterface {
    abstract class Stub extends Binder implements PiccHandler {

        /**
         * Transaction codes below start at 1 and must match the service's numbering; a mismatched
         * code calls a different method.
         */
        public static final int DEFAULT_CODE = 0;

        /**
         * Every method writes the interface token first; the service checks it, and a different
         * string makes the call fail.
         */
        public static class Proxy2 implements PiccHandler {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int open() throws RemoteException {
                // Parcels come from a pool; the finally blocks return both even when the call
                // throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    remote.transact(1, data, reply, 0);
                    // A remote exception is rethrown before any result is read, so the reply
                    // stream is never misread.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int powerOn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int transceive(final int mode, final byte[] a, final byte[] b) throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                final Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    parcel.writeInt(mode);
                    if (a == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(a.length);
                    }
                    parcel.writeInt(b == null ? -1 : b.length);
                    remote.transact(3, parcel, parcel2, 0);
                    parcel2.readException();
                    final int int1 = parcel2.readInt();
                    // Parcel.readByteArray throws if the reply length differs from the array's
                    // length, so callers must size the buffers as the service expects.
                    parcel2.readByteArray(a);
                    parcel2.readByteArray(b);
                    return int1;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void registerCallback(final CardData3 listener) throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                final Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    parcel.writeInt(1);
                    listener.writeToParcel(parcel, 0);
                    remote.transact(4, parcel, parcel2, 0);
                    parcel2.readException();
                    // A nonzero flag means the service sent back updated state, which is read into
                    // the same listener object.
                    if (parcel2.readInt() != 0) {
                        listener.readFromParcel(parcel2);
                    }
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int close() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int exchangeData(final int n, final int n2, final byte[] array) throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                final Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    parcel.writeInt(n);
                    parcel.writeInt(n2);
                    parcel.writeByteArray(array);
                    remote.transact(6, parcel, parcel2, 0);
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int writeData(final int n, final byte[] array) throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                final Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    parcel.writeInt(n);
                    if (array == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(array.length);
                    }
                    remote.transact(7, parcel, parcel2, 0);
                    parcel2.readException();
                    final int int1 = parcel2.readInt();
                    parcel2.readByteArray(array);
                    return int1;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int getInfo(final int n, final byte[] array) throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                final Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    parcel.writeInt(n);
                    parcel.writeByteArray(array);
                    remote.transact(8, parcel, parcel2, 0);
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int setParameter(final int n, final int n2, final int n3) throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                final Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    parcel.writeInt(n);
                    parcel.writeInt(n2);
                    parcel.writeInt(n3);
                    remote.transact(9, parcel, parcel2, 0);
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int setMode(final int n, final int n2, final int n3) throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                final Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    parcel.writeInt(n);
                    parcel.writeInt(n2);
                    parcel.writeInt(n3);
                    remote.transact(10, parcel, parcel2, 0);
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int getVersion() throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                final Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    remote.transact(11, parcel, parcel2, 0);
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int readData(final int n, final byte[] array) throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                final Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    parcel.writeInt(n);
                    if (array == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(array.length);
                    }
                    remote.transact(12, parcel, parcel2, 0);
                    parcel2.readException();
                    final int int1 = parcel2.readInt();
                    parcel2.readByteArray(array);
                    return int1;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int readBlock(final byte[] array, final int n, final byte[] array2) throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                final Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    parcel.writeByteArray(array);
                    parcel.writeInt(n);
                    if (array2 == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(array2.length);
                    }
                    remote.transact(13, parcel, parcel2, 0);
                    parcel2.readException();
                    final int int1 = parcel2.readInt();
                    parcel2.readByteArray(array2);
                    return int1;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int verifyBlock(final byte[] array, final int n, final byte[] array2) throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                final Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    parcel.writeByteArray(array);
                    parcel.writeInt(n);
                    if (array2 == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(array2.length);
                    }
                    remote.transact(14, parcel, parcel2, 0);
                    parcel2.readException();
                    final int int1 = parcel2.readInt();
                    parcel2.readByteArray(array2);
                    return int1;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int exchangeApdus(final byte[] a, final byte[] b, final byte[] c, final byte[] d) throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                final Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    parcel.writeByteArray(a);
                    parcel.writeByteArray(b);
                    parcel.writeByteArray(c);
                    parcel.writeByteArray(d);
                    remote.transact(15, parcel, parcel2, 0);
                    parcel2.readException();
                    final int int1 = parcel2.readInt();
                    parcel2.readByteArray(a);
                    parcel2.readByteArray(b);
                    parcel2.readByteArray(c);
                    parcel2.readByteArray(d);
                    return int1;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int transmitBlock(final int n, final byte[] array, final int n2, final byte[] array2) throws RemoteException {
                final Parcel parcel = Parcel.obtain();
                final Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    parcel.writeInt(n);
                    parcel.writeByteArray(array);
                    parcel.writeInt(n2);
                    if (array2 == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(array2.length);
                    }
                    remote.transact(16, parcel, parcel2, 0);
                    parcel2.readException();
                    final int int1 = parcel2.readInt();
                    parcel2.readByteArray(array2);
                    return int1;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }
    }

    int close() throws RemoteException;

    int exchangeApdus(final byte[] p0, final byte[] p1, final byte[] p2, final byte[] p3) throws RemoteException;

    int exchangeData(final int p0, final int p1, final byte[] p2) throws RemoteException;

    int getInfo(final int p0, final byte[] p1) throws RemoteException;

    int getVersion() throws RemoteException;

    int open() throws RemoteException;

    int powerOn() throws RemoteException;

    int readBlock(final byte[] p0, final int p1, final byte[] p2) throws RemoteException;

    int readData(final int p0, final byte[] p1) throws RemoteException;

    void registerCallback(final CardData3 p0) throws RemoteException;

    int setMode(final int p0, final int p1, final int p2) throws RemoteException;

    int setParameter(final int p0, final int p1, final int p2) throws RemoteException;

    int transceive(final int p0, final byte[] p1, final byte[] p2) throws RemoteException;

    int transmitBlock(final int p0, final byte[] p1, final int p2, final byte[] p3) throws RemoteException;

    int verifyBlock(final byte[] p0, final int p1, final byte[] p2) throws RemoteException;

    int writeData(final int p0, final byte[] p1) throws RemoteException;
}
