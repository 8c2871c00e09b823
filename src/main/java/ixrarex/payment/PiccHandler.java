/*
 * Declares a card interface reached over Android Binder, together with its client proxy.
 * Stub.Proxy2 wraps a remote IBinder. Each method writes the interface token and its arguments
 * into a pooled data Parcel, makes a blocking transact call with its own code from 1 to 32, and
 * rethrows any exception the service wrote. It then reads an int result, plus any byte arrays or
 * parcelable written back, into the caller's objects. A byte array is sent either with its
 * contents, and then read back only when non-null, or as its length alone, which makes it an
 * output buffer. Both Parcels are recycled in a finally block on every path.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method throws RemoteException when the Binder call fails; int results are passed through
 * unchanged from the reply.
 */
public interface PiccHandler extends IInterface {
    int commCardCommand(byte[] a1, int a2, byte[] a3) throws RemoteException;
    int m1Authority(int a1, int a2, byte[] a3) throws RemoteException;
    int m1DecreaseValue(int a1, int a2, int a3) throws RemoteException;
    int m1IncreaseValue(int a1, int a2, int a3) throws RemoteException;
    int m1ReadBlock(int a1, byte[] a2) throws RemoteException;
    int m1WriteBlock(int a1, byte[] a2) throws RemoteException;
    int piccCheck(int a1, byte[] a2, byte[] a3) throws RemoteException;
    int piccClose() throws RemoteException;
    int piccGetCardInfo(byte[] a1, byte[] a2, byte[] a3, byte[] a4) throws RemoteException;
    int piccHalt() throws RemoteException;
    int piccIsoCommand(int a1, byte[] a2, int a3, byte[] a4) throws RemoteException;
    int piccOpen() throws RemoteException;
    int piccRemove() throws RemoteException;
    int piccReset(int a1, byte[] a2) throws RemoteException;
    int sidCardCommand(byte[] a1, int a2, byte[] a3) throws RemoteException;
    void piccApduCommand(CardData3 a1) throws RemoteException;

    /**
     * The Binder-side base type for this interface; it holds the constant below and the nested
     * Proxy2 client.
     */
    abstract class Stub extends Binder implements PiccHandler {

        public static final int DEFAULT_CODE = 0;

        /**
         * The client side of the interface. Its only state is the remote IBinder, so each call is
         * independent, and argument and reply layouts must match the service exactly in order and
         * type.
         */
        public static class Proxy2 implements PiccHandler {

            /**
             * Code 17. Sends a1, a2 and a3 in that order; after the result, a1 and then a3 are
             * refilled from the reply, each only when the caller passed one.
             */
            @Override
            public int commCardCommand(byte[] a1, int a2, byte[] a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token lets the receiving side confirm that the call targets this
                    // interface before it reads the arguments.
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    data.writeByteArray(a1);
                    data.writeInt(a2);
                    data.writeByteArray(a3);
                    // Flag 0 makes this a two-way call that blocks until the service has filled
                    // reply.
                    remote.transact(17, data, reply, 0);
                    // Rethrows an exception written by the service before any result is read, so a
                    // failed call never returns a value.
                    reply.readException();
                    // The result int comes first in the reply and the arrays follow in the order
                    // they were sent; reading out of order would misalign every later value.
                    int result = reply.readInt();
                    if (a1 != null) {
                        // readByteArray copies into the existing array and throws a
                        // RuntimeException if the reply's length differs from a1.length.
                        reply.readByteArray(a1);
                    }
                    if (a3 != null) {
                        reply.readByteArray(a3);
                    }
                    return result;
                } finally {
                    // Both Parcels go back to the pool even when transact or readException throws;
                    // neither may be used after this point.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int m1Authority(int a1, int a2, byte[] a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeByteArray(a3);
                    remote.transact(18, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a3 != null) {
                        reply.readByteArray(a3);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int m1DecreaseValue(int a1, int a2, int a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeInt(a3);
                    remote.transact(19, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int m1IncreaseValue(int a1, int a2, int a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeInt(a3);
                    remote.transact(20, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 21. Sends a1 and then the contents of a2, and copies the reply's array into a2
             * when non-null, so a2 must already have the length the reply carries.
             */
            @Override
            public int m1ReadBlock(int a1, byte[] a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    data.writeInt(a1);
                    data.writeByteArray(a2);
                    remote.transact(21, data, reply, 0);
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

            /**
             * Code 22. Same layout as m1ReadBlock: a2 is sent with its contents and then refilled
             * from the reply, so the caller's a2 can hold different bytes after the call.
             */
            @Override
            public int m1WriteBlock(int a1, byte[] a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    data.writeInt(a1);
                    data.writeByteArray(a2);
                    remote.transact(22, data, reply, 0);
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

            /**
             * Code 23. Sends a1 and the contents of both arrays; a2 and then a3 are refilled,
             * skipping any that was null.
             */
            @Override
            public int piccCheck(int a1, byte[] a2, byte[] a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    data.writeInt(a1);
                    data.writeByteArray(a2);
                    data.writeByteArray(a3);
                    remote.transact(23, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a2 != null) {
                        reply.readByteArray(a2);
                    }
                    if (a3 != null) {
                        reply.readByteArray(a3);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 24. Sends no arguments besides the token and returns the reply's int.
             */
            @Override
            public int piccClose() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    remote.transact(24, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 25. All four arrays are sent with their contents and read back in order a1 to
             * a4. A null one, such as a2, is written as length -1 and its read is skipped.
             */
            @Override
            public int piccGetCardInfo(byte[] a1, byte[] a2, byte[] a3, byte[] a4) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    data.writeByteArray(a1);
                    data.writeByteArray(a2);
                    data.writeByteArray(a3);
                    data.writeByteArray(a4);
                    remote.transact(25, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a1 != null) {
                        reply.readByteArray(a1);
                    }
                    if (a2 != null) {
                        reply.readByteArray(a2);
                    }
                    if (a3 != null) {
                        reply.readByteArray(a3);
                    }
                    if (a4 != null) {
                        reply.readByteArray(a4);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 26. A token-only request with an int reply.
             */
            @Override
            public int piccHalt() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    remote.transact(26, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 27. The arguments alternate int, array, int, array; only the two arrays are
             * refilled, a2 before a4.
             */
            @Override
            public int piccIsoCommand(int a1, byte[] a2, int a3, byte[] a4) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    data.writeInt(a1);
                    data.writeByteArray(a2);
                    data.writeInt(a3);
                    data.writeByteArray(a4);
                    remote.transact(27, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a2 != null) {
                        reply.readByteArray(a2);
                    }
                    if (a4 != null) {
                        reply.readByteArray(a4);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 28. Token-only; open below uses code 1, so the two are separate remote calls.
             */
            @Override
            public int piccOpen() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    remote.transact(28, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 29. A token-only request with an int reply.
             */
            @Override
            public int piccRemove() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    remote.transact(29, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 30. Sends a1 and the contents of a2; a2 is refilled from the reply when
             * non-null.
             */
            @Override
            public int piccReset(int a1, byte[] a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    data.writeInt(a1);
                    data.writeByteArray(a2);
                    remote.transact(30, data, reply, 0);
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

            /**
             * Code 31. Same argument and reply layout as commCardCommand; only the code tells them
             * apart.
             */
            @Override
            public int sidCardCommand(byte[] a1, int a2, byte[] a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    data.writeByteArray(a1);
                    data.writeInt(a2);
                    data.writeByteArray(a3);
                    remote.transact(31, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a1 != null) {
                        reply.readByteArray(a1);
                    }
                    if (a3 != null) {
                        reply.readByteArray(a3);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 32, with no return value. The parcelable follows a presence marker: 1 and then
             * its fields, or 0 alone for null. The reply carries its own marker, and fields are
             * read back into a1 only when that marker is non-zero and a1 is non-null.
             */
            @Override
            public void piccApduCommand(CardData3 a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    if (a1 != null) {
                        data.writeInt(1);
                        a1.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(32, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0 && a1 != null) {
                        a1.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The Binder that every call goes through; asBinder returns it unchanged.
             */
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Returns the wrapped Binder rather than this proxy, as IInterface requires.
             */
            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Code 1. A token-only request with an int reply.
             */
            @Override
            public int open() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.PICCHandler");
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 2. A token-only request with an int reply.
             */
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

            /**
             * Code 3. After mode, only the lengths of a and b are written, -1 for null, so their
             * contents never reach the service; both arrays are then filled from the reply, a
             * first. For example, a of length 16 and b of length 2 send 16 and 2 and expect arrays
             * of exactly those lengths back.
             */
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
                    parcel2.readByteArray(a);
                    parcel2.readByteArray(b);
                    return int1;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Code 4. Always writes marker 1 and calls writeToParcel on listener, so listener must
             * be non-null; when the reply's marker is non-zero, listener is updated in place from
             * the reply.
             */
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
                    if (parcel2.readInt() != 0) {
                        listener.readFromParcel(parcel2);
                    }
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            /**
             * Code 5. A token-only request with an int reply.
             */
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

            /**
             * Code 6. Sends two ints and the array's contents; only the int result is read, so the
             * array is not changed by the reply.
             */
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

            /**
             * Code 7. Sends n and only the array's length, -1 for null, then fills the array from
             * the reply; its earlier contents are never sent.
             */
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

            /**
             * Code 8. Sends n and the array's contents and returns the int result; the array is
             * not read back.
             */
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

            /**
             * Code 9. Three ints in, one int out.
             */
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

            /**
             * Code 10. Same three-int layout as setParameter, under its own code.
             */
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

            /**
             * Code 11. A token-only request; the reply's int is returned as it is.
             */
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

            /**
             * Code 12. Same layout as writeData: the length goes out, then the array is filled
             * from the reply.
             */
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

            /**
             * Code 13. array goes out with its contents, then n, then only array2's length; only
             * array2 is filled from the reply.
             */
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

            /**
             * Code 14. Same layout as readBlock: array is sent with its contents, and array2 is an
             * output buffer sized by its own length.
             */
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

            /**
             * Code 15. All four arrays are sent with their contents, and after the result all four
             * are refilled in order a, b, c, d.
             */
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

            /**
             * Code 16. Sends n, the contents of array, n2 and the length of array2; only array2 is
             * filled from the reply.
             */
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
