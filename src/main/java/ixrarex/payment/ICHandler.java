/*
 * Declares a Binder interface of byte, int and buffer operations that return int results, with
 * Proxy2 as the client side that turns each call into one synchronous transaction. Each proxy
 * method writes the interface token and its arguments in a fixed order and calls transact with its
 * own code from 1 to 28. It then rethrows any remote exception through readException, reads the
 * int result and copies returned bytes into the caller's arrays. The receiving side must read
 * arguments in the same order under the same codes, or calls reach the wrong operation.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICHandler extends IInterface {
    /**
     * The proxy sends bArr in full and then overwrites it from the reply, so the array is both
     * input and output; Parcel.readByteArray requires the returned length to equal the array's
     * length.
     */
    int computeMac(byte b2, byte b3, int i, int i2, byte[] bArr, int i3) throws RemoteException;

    /**
     * bArr and bArr2 are sent as contents and are not read back, while bArr3 goes out only as its
     * length (-1 when null) and is filled from the reply, so bArr3 is an output buffer.
     */
    int encryptBlock(byte b2, byte b3, int i, byte[] bArr, byte[] bArr2, byte[] bArr3, int i2) throws RemoteException;

    int getState(int i) throws RemoteException;

    int getStatus(int i) throws RemoteException;

    int getVersion() throws RemoteException;

    /**
     * As with computeMac, bArr is sent in full and then overwritten with the bytes the reply
     * returns.
     */
    int processCommand(byte b2, byte b3, int i, byte[] bArr, int i2) throws RemoteException;

    /**
     * Only the lengths of bArr and bArr2 are sent, -1 for a null array; the service returns both
     * contents, so pass arrays already sized for the expected data.
     */
    int readBuffers(int i, int i2, byte[] bArr, byte[] bArr2) throws RemoteException;

    /**
     * bArr is an output buffer: its length is sent and its contents come back in the reply.
     */
    int receiveData(byte[] bArr, int i) throws RemoteException;

    int resetCard(byte b2, byte b3) throws RemoteException;

    int selectApplet(byte b2, byte b3) throws RemoteException;

    /**
     * The proxy writes cardData3 without a null marker, so it must be non-null; its fields may be
     * refreshed in place from the reply.
     */
    void setCallback(int i, CardData3 cardData3) throws RemoteException;

    void setMode(int i) throws RemoteException;

    int setTimeout(int i, int i2) throws RemoteException;

    /**
     * bArr is sent as input only, while bArr2 is an output buffer whose length alone is sent.
     */
    int verifyMac(byte b2, byte b3, byte[] bArr, int i, int i2, byte[] bArr2, int i3) throws RemoteException;

    int setAutoResp(int a1, int a2) throws RemoteException;
    int detectOut(int a1) throws RemoteException;
    int detect(int a1) throws RemoteException;
    int getCardType() throws RemoteException;
    /**
     * a3 and a4 are both in and out; each is read back from the reply only when the caller passed
     * a non-null array.
     */
    int init(int a1, int a2, byte[] a3, byte[] a4) throws RemoteException;
    /**
     * a2 may be null: the proxy then writes a 0 marker instead of the object, and it updates a
     * non-null a2 in place when the reply's marker is non-zero.
     */
    void isoCommand(int a1, CardData3 a2) throws RemoteException;
    void powerOff(int a1) throws RemoteException;
    /**
     * a4 is sent in full and read back in place when non-null.
     */
    int check(byte a1, byte a2, int a3, byte[] a4, int a5) throws RemoteException;
    /**
     * This byte-pair overload returns an int and uses a different transaction code from the
     * int-argument powerOff, which returns nothing.
     */
    int powerOff(byte a1, byte a2) throws RemoteException;
    int powerOn(byte a1, byte a2) throws RemoteException;
    /**
     * a4, a5 and a6 are each sent in full and read back in place, in that order, whenever they are
     * non-null.
     */
    int pwdProc(byte a1, byte a2, int a3, byte[] a4, byte[] a5, byte[] a6, int a7) throws RemoteException;
    /**
     * a5 is the only buffer; it is sent in full and read back when non-null.
     */
    int readData(byte a1, byte a2, int a3, int a4, byte[] a5, int a6) throws RemoteException;
    /**
     * a1 is sent in full and read back in place when non-null.
     */
    int getPwdCount(byte[] a1, int a2) throws RemoteException;
    /**
     * a3 and a6 are both in and out; the service must read a3 before the ints a4 and a5, and a6
     * before a7.
     */
    int writeData(byte a1, byte a2, byte[] a3, int a4, int a5, byte[] a6, int a7) throws RemoteException;

    /**
     * DESCRIPTOR holds the interface token; the proxy methods for codes 15 to 28 write the same
     * text as a literal, so the two must be changed together.
     */
    public static abstract class Stub extends Binder implements ICHandler {
        public static final int DEFAULT_CODE;
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.cards.ICHandler";

        static {
            DEFAULT_CODE = 0;
        }

        /**
         * Client-side implementation over a remote IBinder; every call passes flags 0 to transact,
         * so it blocks until the service replies.
         */
        public static class Proxy2 implements ICHandler {

            @Override
            public int setAutoResp(int a1, int a2) throws RemoteException {
                // Parcels come from a shared pool, so this method and every other one recycles
                // both parcels in finally; neither may be used after the method returns.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ICHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    // Code 15 with request layout token, a1, a2; the reply holds an exception
                    // header followed by one int.
                    remote.transact(15, data, reply, 0);
                    // Rethrows an exception that the service wrote into the reply, so the int
                    // result is read only after a successful call.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int detectOut(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ICHandler");
                    data.writeInt(a1);
                    // Code 16 takes one int argument and returns an int.
                    remote.transact(16, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int detect(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ICHandler");
                    data.writeInt(a1);
                    // Code 17 has the same shape as detectOut but its own code.
                    remote.transact(17, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCardType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ICHandler");
                    // Code 18 sends only the token.
                    remote.transact(18, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int init(int a1, int a2, byte[] a3, byte[] a4) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ICHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeByteArray(a3);
                    data.writeByteArray(a4);
                    // Code 19: the reply holds the int result first, then a3's bytes, then a4's,
                    // so the reads below follow that order.
                    remote.transact(19, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    // The read is skipped for a null array because readByteArray fills an existing
                    // array in place.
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

            @Override
            public void isoCommand(int a1, CardData3 a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ICHandler");
                    data.writeInt(a1);
                    if (a2 != null) {
                        // A 1 marks a present CardData3 followed by its parcel form, and a 0 marks
                        // null.
                        data.writeInt(1);
                        a2.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(20, data, reply, 0);
                    reply.readException();
                    // The reply's marker says whether updated CardData3 contents follow; they are
                    // applied only when the caller passed a non-null a2.
                    if (reply.readInt() != 0 && a2 != null) {
                        a2.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void powerOff(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ICHandler");
                    data.writeInt(a1);
                    // Code 21: nothing is read after the exception header because this call
                    // returns no value.
                    remote.transact(21, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int check(byte a1, byte a2, int a3, byte[] a4, int a5) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ICHandler");
                    data.writeByte(a1);
                    data.writeByte(a2);
                    data.writeInt(a3);
                    data.writeByteArray(a4);
                    data.writeInt(a5);
                    // Code 22: a4 is written between the ints a3 and a5, and a4 is the only value
                    // returned after the result.
                    remote.transact(22, data, reply, 0);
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

            @Override
            public int powerOff(byte a1, byte a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ICHandler");
                    data.writeByte(a1);
                    data.writeByte(a2);
                    // Code 23, which is separate from code 21 used by the int-argument powerOff.
                    remote.transact(23, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int powerOn(byte a1, byte a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ICHandler");
                    data.writeByte(a1);
                    data.writeByte(a2);
                    // Code 24, with the same byte-pair layout as code 23.
                    remote.transact(24, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int pwdProc(byte a1, byte a2, int a3, byte[] a4, byte[] a5, byte[] a6, int a7) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ICHandler");
                    data.writeByte(a1);
                    data.writeByte(a2);
                    data.writeInt(a3);
                    data.writeByteArray(a4);
                    data.writeByteArray(a5);
                    data.writeByteArray(a6);
                    data.writeInt(a7);
                    // Code 25: the reply order is result, a4, a5, a6, which the reads below match.
                    remote.transact(25, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a4 != null) {
                        reply.readByteArray(a4);
                    }
                    if (a5 != null) {
                        reply.readByteArray(a5);
                    }
                    if (a6 != null) {
                        reply.readByteArray(a6);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int readData(byte a1, byte a2, int a3, int a4, byte[] a5, int a6) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ICHandler");
                    data.writeByte(a1);
                    data.writeByte(a2);
                    data.writeInt(a3);
                    data.writeInt(a4);
                    data.writeByteArray(a5);
                    data.writeInt(a6);
                    // Code 26: a5 is written between the ints a4 and a6 and comes back right after
                    // the result.
                    remote.transact(26, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a5 != null) {
                        reply.readByteArray(a5);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPwdCount(byte[] a1, int a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ICHandler");
                    data.writeByteArray(a1);
                    data.writeInt(a2);
                    // Code 27: the buffer precedes the int in the request.
                    remote.transact(27, data, reply, 0);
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

            @Override
            public int writeData(byte a1, byte a2, byte[] a3, int a4, int a5, byte[] a6, int a7) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ICHandler");
                    data.writeByte(a1);
                    data.writeByte(a2);
                    data.writeByteArray(a3);
                    data.writeInt(a4);
                    data.writeInt(a5);
                    data.writeByteArray(a6);
                    data.writeInt(a7);
                    // Code 28: a3 and a6 come back in that order after the result.
                    remote.transact(28, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a3 != null) {
                        reply.readByteArray(a3);
                    }
                    if (a6 != null) {
                        reply.readByteArray(a6);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Set in the constructor; every call in this class transacts on this binder.
             */
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped binder itself, so Binder-level callers reach the same remote
                // object the proxy uses.
                return this.remote;
            }

            @Override
            public int getState(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // Code 1 takes one int and returns an int.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getStatus(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // Code 2 has the same shape as getState with its own code.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int readBuffers(int i, int i2, byte[] bArr, byte[] bArr2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    // Only the array lengths are written, -1 for null; the reply then carries the
                    // result, bArr's bytes and bArr2's bytes.
                    data.writeInt(bArr == null ? -1 : bArr.length);
                    data.writeInt(bArr2 == null ? -1 : bArr2.length);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    int readInt = reply.readInt();
                    reply.readByteArray(bArr);
                    reply.readByteArray(bArr2);
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setMode(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setCallback(int i, CardData3 cardData3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // Always writes the presence marker 1, whereas isoCommand writes 0 for a null
                    // object.
                    data.writeInt(1);
                    cardData3.writeToParcel(data, 0);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    // A non-zero marker means updated contents follow, and they are read into
                    // cardData3 in place.
                    if (reply.readInt() != 0) {
                        cardData3.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 6 sends only the token.
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int selectApplet(byte b2, byte b3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByte(b2);
                    data.writeByte(b3);
                    // Code 7: two bytes in, one int out.
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int resetCard(byte b2, byte b3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByte(b2);
                    data.writeByte(b3);
                    // Code 8 has the same two-byte layout as code 7.
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int processCommand(byte b2, byte b3, int i, byte[] bArr, int i2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByte(b2);
                    data.writeByte(b3);
                    data.writeInt(i);
                    data.writeByteArray(bArr);
                    data.writeInt(i2);
                    // Code 9: the reply returns the result and then bArr's new contents.
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                    int readInt = reply.readInt();
                    reply.readByteArray(bArr);
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int computeMac(byte b2, byte b3, int i, int i2, byte[] bArr, int i3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByte(b2);
                    data.writeByte(b3);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeByteArray(bArr);
                    data.writeInt(i3);
                    // Code 10: the request order is b2, b3, i, i2, bArr, i3, and the service must
                    // read it in the same order.
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                    int readInt = reply.readInt();
                    reply.readByteArray(bArr);
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int verifyMac(byte b2, byte b3, byte[] bArr, int i, int i2, byte[] bArr2, int i3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByte(b2);
                    data.writeByte(b3);
                    data.writeByteArray(bArr);
                    data.writeInt(i);
                    data.writeInt(i2);
                    // bArr2 goes out only as its length, -1 for null, and is filled from the reply
                    // after the result.
                    data.writeInt(bArr2 == null ? -1 : bArr2.length);
                    data.writeInt(i3);
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                    int readInt = reply.readInt();
                    reply.readByteArray(bArr2);
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int encryptBlock(byte b2, byte b3, int i, byte[] bArr, byte[] bArr2, byte[] bArr3, int i2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByte(b2);
                    data.writeByte(b3);
                    data.writeInt(i);
                    data.writeByteArray(bArr);
                    data.writeByteArray(bArr2);
                    data.writeInt(bArr3 == null ? -1 : bArr3.length);
                    data.writeInt(i2);
                    // Code 12: bArr and bArr2 are sent whole, while bArr3 is sent only as the
                    // length written just above.
                    this.remote.transact(12, data, reply, 0);
                    reply.readException();
                    int readInt = reply.readInt();
                    reply.readByteArray(bArr3);
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int receiveData(byte[] bArr, int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The service learns the output buffer's size only from this length; code 13
                    // follows.
                    data.writeInt(bArr == null ? -1 : bArr.length);
                    data.writeInt(i);
                    this.remote.transact(13, data, reply, 0);
                    reply.readException();
                    int readInt = reply.readInt();
                    reply.readByteArray(bArr);
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setTimeout(int i, int i2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    // Code 14: two ints in, one int out.
                    this.remote.transact(14, data, reply, 0);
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
