/*
 * Declares a binder interface for a card reader service and a client proxy, Proxy2, that turns
 * each call into one blocking binder transaction. Each proxy method writes the same interface
 * token, then its arguments in declaration order, and sends a fixed transaction code. It then
 * rethrows any exception the remote put in the reply and reads either an int status or a new byte
 * array. Byte-array arguments travel both ways: they are sent, then overwritten in place with the
 * array the remote writes after the status. Parcels are obtained per call and recycled in finally,
 * so calls share no state except the remote binder.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CardHandler extends IInterface {
    /**
     * In Proxy2 this returns the array the reply carries, a new object on each call, or null when
     * the remote wrote a null array.
     */
    byte[] getAtr() throws RemoteException;

    /**
     * Int results of this interface are passed through unchanged from the reply; the proxy gives
     * them no meaning of its own.
     */
    int getStatus() throws RemoteException;

    byte[] getUid() throws RemoteException;

    /**
     * The byte[] parameters of these methods are in-out in Proxy2: they are sent to the remote,
     * then overwritten with the array it writes back, so their length must match that reply.
     */
    int transceive(int first, int second, int length, byte[] buffer) throws RemoteException;

    int readCard(byte[] buffer) throws RemoteException;

    byte[] getResponse() throws RemoteException;

    int verifyKey(byte[] buffer) throws RemoteException;

    int getState() throws RemoteException;

    int readMemory(int first, int second, byte[] buffer) throws RemoteException;

    int writeMemory(int first, int second, byte[] buffer) throws RemoteException;

    int readSecure(int first, int second, byte[] buffer) throws RemoteException;

    /**
     * Byte parameters are sent with writeByte, one byte each, and the remote has to read them back
     * in the declared order.
     */
    int encrypt(byte first, byte[] buffer, byte last) throws RemoteException;

    int decrypt(byte[] buffer) throws RemoteException;

    int setConfig(int first, int second, int third) throws RemoteException;

    int reset() throws RemoteException;

    int readSerial(byte[] buffer) throws RemoteException;

    int selectSlot(byte slot) throws RemoteException;

    int authenticate(byte first, byte second, byte[] buffer) throws RemoteException;

    int readFile(byte first, byte second, byte[] buffer) throws RemoteException;

    int powerOff() throws RemoteException;

    int readKey(int first, int second, byte[] buffer) throws RemoteException;

    int getInfo(byte[] buffer) throws RemoteException;

    int writeKey(byte first, byte second, byte[] buffer) throws RemoteException;

    int initialize(byte[] buffer) throws RemoteException;

    int transferData(int first, int second, byte[] buffer) throws RemoteException;

    int checkStatus(byte[] buffer) throws RemoteException;

    /**
     * For this group Proxy2 copies the reply's array into a byte[] argument only when that
     * argument is non-null.
     */
    int eraseEzData(int a1, int a2, int a3) throws RemoteException;
    int get1608ConfigZoneData(int a1, int a2, byte[] a3) throws RemoteException;
    int getEzKey(int a1, int a2, byte[] a3) throws RemoteException;
    int verify102EzKey(int a1, int a2, byte[] a3) throws RemoteException;
    int check102CardType(byte[] a1) throws RemoteException;
    int read102AppArea(int a1, int a2, int a3, byte[] a4) throws RemoteException;
    int read102CodeProtectedBlock(int a1, int a2, byte[] a3) throws RemoteException;
    int read102ErrorCountBlock(byte[] a1) throws RemoteException;
    byte[] read102MfrsLoneCode() throws RemoteException;
    byte[] read102MfrsShortCode() throws RemoteException;
    int read102PwdErrorCount() throws RemoteException;
    byte[] read102TestBlock() throws RemoteException;
    int update102Pwd(byte[] a1) throws RemoteException;
    int verify102Pwd(byte[] a1) throws RemoteException;
    int write102AppArea(byte a1, byte a2, byte[] a3) throws RemoteException;
    int write102CardMfrsData(byte[] a1) throws RemoteException;
    int write102CodeProtectedBlock(int a1, int a2, byte[] a3) throws RemoteException;
    int write102TestBlock(byte[] a1) throws RemoteException;
    int certify1608() throws RemoteException;
    int check1608CardType(byte[] a1) throws RemoteException;
    int read1608(byte a1, byte a2, byte[] a3) throws RemoteException;
    int select1608UserArea(byte a1) throws RemoteException;
    int verify1608Key(byte a1, byte[] a2, byte a3) throws RemoteException;
    int write1608(byte a1, byte a2, byte[] a3) throws RemoteException;
    int powerDown() throws RemoteException;
    int powerOn() throws RemoteException;

    /**
     * Abstract Binder base for implementations that receive these transactions and supply the
     * CardHandler methods.
     */
    abstract class Stub extends Binder implements CardHandler {
        public static final int CODE = 0;

        // Client side: forwards every call over the binder to the remote card handler.
        public static class Proxy2 implements CardHandler {

            /**
             * Sends the three ints a1, a2 and a3 in that order with code 28 and returns the int
             * the remote writes. No array is involved, so nothing is copied back.
             */
            @Override
            public int eraseEzData(int a1, int a2, int a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token lets the remote check that the call targets this interface before
                    // it reads any argument; the same token heads every call in this proxy.
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeInt(a3);
                    // Flag 0 makes the call two-way and blocking: the thread waits until the
                    // remote has filled the reply.
                    remote.transact(28, data, reply, 0);
                    // readException must come first because it consumes the reply's status header
                    // and rethrows a remote failure locally; the int after it is only read on
                    // success.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes a1, a2 and then the array a3 with code 29. The reply holds the status first
             * and then an array, which is copied into a3 only when a3 is non-null.
             */
            @Override
            public int get1608ConfigZoneData(int a1, int a2, byte[] a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeByteArray(a3);
                    remote.transact(29, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    // Parcel.readByteArray fills the existing array and throws if the reply's
                    // length differs from a3.length. For example, a 16-byte a3 only works when the
                    // remote sends back exactly 16 bytes.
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
             * Same layout as get1608ConfigZoneData but with code 30: two ints, then a3 in and out.
             * The status is returned after a3 has been refreshed.
             */
            @Override
            public int getEzKey(int a1, int a2, byte[] a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeByteArray(a3);
                    remote.transact(30, data, reply, 0);
                    reply.readException();
                    // The status is read before the array because the remote writes them in that
                    // order; swapping the two reads would misparse the reply.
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

            /**
             * Sends a1, a2 and a3 with code 31. Even for this verify call, a3 is overwritten from
             * the reply when non-null, so a caller that needs the sent bytes afterwards must pass
             * a copy.
             */
            @Override
            public int verify102EzKey(int a1, int a2, byte[] a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeByteArray(a3);
                    remote.transact(31, data, reply, 0);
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

            /**
             * Sends only the array a1, with code 32, and returns the status. a1 also serves as the
             * output buffer and is refilled from the reply when non-null.
             */
            @Override
            public int check102CardType(byte[] a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByteArray(a1);
                    remote.transact(32, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a1 != null) {
                        reply.readByteArray(a1);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends three ints and then a4 with code 33. a4 receives the remote's bytes; its
             * length is fixed by the caller, since readByteArray never resizes it.
             */
            @Override
            public int read102AppArea(int a1, int a2, int a3, byte[] a4) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeInt(a3);
                    data.writeByteArray(a4);
                    remote.transact(33, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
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
             * Sends two ints and a3 with code 34. a3 comes back overwritten when non-null, and the
             * int status is returned.
             */
            @Override
            public int read102CodeProtectedBlock(int a1, int a2, byte[] a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeByteArray(a3);
                    remote.transact(34, data, reply, 0);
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

            /**
             * Sends a1 alone with code 35. The remote's array is copied into a1 after the status,
             * so a1 must be non-null for the caller to see any bytes.
             */
            @Override
            public int read102ErrorCountBlock(byte[] a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByteArray(a1);
                    remote.transact(35, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a1 != null) {
                        reply.readByteArray(a1);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Takes no arguments and sends only the token, with code 36. The result is a new array
             * from createByteArray, or null if the remote wrote a null array.
             */
            @Override
            public byte[] read102MfrsLoneCode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    remote.transact(36, data, reply, 0);
                    reply.readException();
                    // createByteArray allocates the array from the length stored in the reply, so
                    // unlike the buffer-filling calls no size has to be known in advance.
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same shape as read102MfrsLoneCode but with code 37; the freshly built array is
             * returned straight from the try block, before the parcels are recycled.
             */
            @Override
            public byte[] read102MfrsShortCode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    remote.transact(37, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token, with code 38, and returns the single int in the reply.
             */
            @Override
            public int read102PwdErrorCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    remote.transact(38, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token-only request with code 39. It returns a new array sized by the reply, or null.
             */
            @Override
            public byte[] read102TestBlock() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    remote.transact(39, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends a1 with code 40 and returns the status. When a1 is non-null it is overwritten
             * with the reply's array, so the bytes passed in may not survive the call.
             */
            @Override
            public int update102Pwd(byte[] a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByteArray(a1);
                    remote.transact(40, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a1 != null) {
                        reply.readByteArray(a1);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Like update102Pwd but with code 41: a1 goes out and is refilled from the reply when
             * non-null.
             */
            @Override
            public int verify102Pwd(byte[] a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByteArray(a1);
                    remote.transact(41, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a1 != null) {
                        reply.readByteArray(a1);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes a1 and a2 as single bytes rather than ints, then a3, with code 42; the remote
             * must read them with readByte in the same order. a3 is refilled from the reply when
             * non-null.
             */
            @Override
            public int write102AppArea(byte a1, byte a2, byte[] a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByte(a1);
                    data.writeByte(a2);
                    data.writeByteArray(a3);
                    remote.transact(42, data, reply, 0);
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

            /**
             * Sends a1 with code 43. Even for this write, a1 is refilled from the reply when
             * non-null.
             */
            @Override
            public int write102CardMfrsData(byte[] a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByteArray(a1);
                    remote.transact(43, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a1 != null) {
                        reply.readByteArray(a1);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same wire layout as read102CodeProtectedBlock, two ints and then a3, but with its
             * own code 44. a3 is refreshed from the reply when non-null.
             */
            @Override
            public int write102CodeProtectedBlock(int a1, int a2, byte[] a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeByteArray(a3);
                    remote.transact(44, data, reply, 0);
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

            /**
             * Sends a1 with code 45 and returns the status, copying the reply's array back into a1
             * when a1 is non-null.
             */
            @Override
            public int write102TestBlock(byte[] a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByteArray(a1);
                    remote.transact(45, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a1 != null) {
                        reply.readByteArray(a1);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Takes no arguments and uses code 46; the reply holds only the int status.
             */
            @Override
            public int certify1608() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    remote.transact(46, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends a1 with code 47. a1 is both the request and the response buffer and is
             * refilled, when non-null, after the status is read.
             */
            @Override
            public int check1608CardType(byte[] a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByteArray(a1);
                    remote.transact(47, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a1 != null) {
                        reply.readByteArray(a1);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes two bytes and then a3 with code 48. When non-null, a3 gets the reply's array,
             * so its length must equal the count the remote returns.
             */
            @Override
            public int read1608(byte a1, byte a2, byte[] a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByte(a1);
                    data.writeByte(a2);
                    data.writeByteArray(a3);
                    remote.transact(48, data, reply, 0);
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

            /**
             * Sends one byte with code 49 and returns the int reply; no buffer is exchanged.
             */
            @Override
            public int select1608UserArea(byte a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByte(a1);
                    remote.transact(49, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The wire order is byte a1, array a2, byte a3, matching the signature, with code 50.
             * Only a2 is refilled from the reply, and only when it is non-null.
             */
            @Override
            public int verify1608Key(byte a1, byte[] a2, byte a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByte(a1);
                    data.writeByteArray(a2);
                    data.writeByte(a3);
                    remote.transact(50, data, reply, 0);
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
             * Same wire layout as read1608, two bytes and then a3, but with code 51; a3 is still
             * overwritten from the reply when non-null.
             */
            @Override
            public int write1608(byte a1, byte a2, byte[] a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByte(a1);
                    data.writeByte(a2);
                    data.writeByteArray(a3);
                    remote.transact(51, data, reply, 0);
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

            /**
             * Token-only request with code 52 that returns the remote's int.
             */
            @Override
            public int powerDown() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    remote.transact(52, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token-only request with code 53. Like powerDown, its only output is the int status.
             */
            @Override
            public int powerOn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    remote.transact(53, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Target binder for every transact call in this proxy. It is set by the constructor
             * and returned by asBinder, and the proxy holds no other state.
             */
            public IBinder remote;

            public Proxy2(final IBinder remote) {
                this.remote = remote;
            }

            /**
             * Token-only request with code 5. The reply's array is returned as a new array, or
             * null.
             */
            @Override
            public byte[] getAtr() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    remote.transact(5, data, parcel, 0);
                    parcel.readException();
                    return parcel.createByteArray();
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
            }

            /**
             * Token-only request with code 3 that returns the int in the reply.
             */
            @Override
            public int getStatus() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    remote.transact(3, data, parcel, 0);
                    parcel.readException();
                    return parcel.readInt();
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
            }

            /**
             * Uses code 4 and returns the byte array built from the reply, after any remote
             * exception has been rethrown.
             */
            @Override
            public byte[] getUid() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    remote.transact(4, data, parcel, 0);
                    parcel.readException();
                    return parcel.createByteArray();
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes first, second, length and then buffer, with code 9. The status is stored in
             * _result inside the try so it outlives the parcel recycle, and it is returned after
             * finally.
             */
            @Override
            public int transceive(int first, int second, int length, byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeInt(first);
                    data.writeInt(second);
                    data.writeInt(length);
                    data.writeByteArray(buffer);
                    remote.transact(9, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    // buffer is overwritten in place with the reply's array. readByteArray throws
                    // if the lengths differ, so the caller must size buffer for the expected
                    // response.
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends buffer with code 16 and copies the reply's array back into it after the
             * status.
             */
            @Override
            public int readCard(byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByteArray(buffer);
                    remote.transact(16, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Uses code 8 with no arguments; the result is a new array read from the reply.
             */
            @Override
            public byte[] getResponse() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    remote.transact(8, data, parcel, 0);
                    parcel.readException();
                    return parcel.createByteArray();
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends buffer with code 22. After the status, the reply's array replaces buffer's
             * contents.
             */
            @Override
            public int verifyKey(byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByteArray(buffer);
                    remote.transact(22, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Token-only request with code 1; the int in the reply is returned.
             */
            @Override
            public int getState() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    remote.transact(1, data, parcel, 0);
                    parcel.readException();
                    return parcel.readInt();
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends two ints and then buffer with code 25. buffer is refilled from the reply, and
             * the status is returned once the parcels are recycled.
             */
            @Override
            public int readMemory(int first, int second, byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeInt(first);
                    data.writeInt(second);
                    data.writeByteArray(buffer);
                    remote.transact(25, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Same layout as readMemory but with code 23. buffer is still overwritten from the
             * reply after its data has been sent.
             */
            @Override
            public int writeMemory(int first, int second, byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeInt(first);
                    data.writeInt(second);
                    data.writeByteArray(buffer);
                    remote.transact(23, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends two ints and buffer with code 24; buffer comes back holding the remote's
             * bytes.
             */
            @Override
            public int readSecure(int first, int second, byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeInt(first);
                    data.writeInt(second);
                    data.writeByteArray(buffer);
                    remote.transact(24, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The wire order is byte first, then buffer, then byte last, with code 19. buffer is
             * replaced with the reply's array, so the input bytes are not kept.
             */
            @Override
            public int encrypt(byte first, byte[] buffer, byte last) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByte(first);
                    data.writeByteArray(buffer);
                    data.writeByte(last);
                    remote.transact(19, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends buffer with code 10 and overwrites it with the reply's array once the status
             * has been read.
             */
            @Override
            public int decrypt(byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByteArray(buffer);
                    remote.transact(10, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends three ints with code 26; only an int status comes back.
             */
            @Override
            public int setConfig(int first, int second, int third) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeInt(first);
                    data.writeInt(second);
                    data.writeInt(third);
                    remote.transact(26, data, parcel, 0);
                    parcel.readException();
                    return parcel.readInt();
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
            }

            /**
             * Token-only request with code 6 that returns the int reply.
             */
            @Override
            public int reset() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    remote.transact(6, data, parcel, 0);
                    parcel.readException();
                    return parcel.readInt();
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends buffer with code 27; the reply's array is copied into it after the status.
             */
            @Override
            public int readSerial(byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByteArray(buffer);
                    remote.transact(27, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Gives callers the remote binder itself, for example to compare two proxies or to
             * register a death recipient on it.
             */
            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Sends one byte with code 20; the reply is just the int status.
             */
            @Override
            public int selectSlot(byte slot) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByte(slot);
                    remote.transact(20, data, parcel, 0);
                    parcel.readException();
                    return parcel.readInt();
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends two bytes and then buffer with code 17; buffer is refilled from the reply.
             */
            @Override
            public int authenticate(byte first, byte second, byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByte(first);
                    data.writeByte(second);
                    data.writeByteArray(buffer);
                    remote.transact(17, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends two bytes and then buffer with code 18, the same layout as authenticate;
             * buffer receives the reply's array.
             */
            @Override
            public int readFile(byte first, byte second, byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByte(first);
                    data.writeByte(second);
                    data.writeByteArray(buffer);
                    remote.transact(18, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Token-only request with code 21 that returns the int reply.
             */
            @Override
            public int powerOff() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    remote.transact(21, data, parcel, 0);
                    parcel.readException();
                    return parcel.readInt();
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends two ints and buffer with code 12; the remote's array replaces buffer's
             * contents.
             */
            @Override
            public int readKey(int first, int second, byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeInt(first);
                    data.writeInt(second);
                    data.writeByteArray(buffer);
                    remote.transact(12, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends buffer with code 15 and fills it from the reply after the status.
             */
            @Override
            public int getInfo(byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByteArray(buffer);
                    remote.transact(15, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends two bytes and buffer with code 13. buffer is overwritten from the reply even
             * though this call sends key data, so a caller that needs the original bytes must pass
             * a copy.
             */
            @Override
            public int writeKey(byte first, byte second, byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByte(first);
                    data.writeByte(second);
                    data.writeByteArray(buffer);
                    remote.transact(13, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends buffer with code 14; buffer is refilled from the reply after the status.
             */
            @Override
            public int initialize(byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByteArray(buffer);
                    remote.transact(14, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends two ints and then buffer with code 7; buffer is refreshed from the reply.
             */
            @Override
            public int transferData(int first, int second, byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeInt(first);
                    data.writeInt(second);
                    data.writeByteArray(buffer);
                    remote.transact(7, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends buffer with code 11 and copies the reply's array back into it.
             */
            @Override
            public int checkStatus(byte[] buffer) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel parcel = Parcel.obtain();
                final int _result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.At88scXXHandler");
                    data.writeByteArray(buffer);
                    remote.transact(11, data, parcel, 0);
                    parcel.readException();
                    _result = parcel.readInt();
                    parcel.readByteArray(buffer);
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }
}
