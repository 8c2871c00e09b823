/*
 * Declares a binder interface of int-returning calls and a client proxy that carries each call to
 * another process. Every proxy method obtains two pooled Parcels and writes the interface token
 * and then its arguments in a fixed order. It calls transact on the wrapped IBinder with its own
 * code and flags 0, rethrows any exception the remote side reported, and reads the int result. It
 * then copies any byte or int arrays from the reply back into the caller's arrays, and recycles
 * both Parcels in a finally block. Argument order, codes and reply order must match what the
 * remote side reads and writes.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ContactlessHandler extends IInterface {
    /**
     * Every call returns the int the remote side wrote as its reply; a RemoteException means the
     * binder call itself failed.
     */
    int close() throws RemoteException;

    int exchangeData(byte[] data) throws RemoteException;

    /**
     * Both arrays are sent to the remote side and then overwritten in place from the reply, the
     * byte array first.
     */
    int exchangeWithCounters(byte[] data, int[] receiveCounters) throws RemoteException;

    int getLength() throws RemoteException;

    int getState() throws RemoteException;

    int getStatus() throws RemoteException;

    /**
     * buffer works as an in-out argument: its contents are sent, and the reply's bytes are copied
     * back into it.
     */
    int readBuffer(byte[] buffer) throws RemoteException;

    /**
     * frameType, data and timeoutMs travel in this order, and data is refilled from the reply, as
     * in transmitFrame.
     */
    int receiveFrame(int frameType, byte[] data, int timeoutMs) throws RemoteException;

    int selectChannel(int channel) throws RemoteException;

    int selectSlot(int slot) throws RemoteException;

    int setConfig(int bitRate, int bitsPerSecond) throws RemoteException;

    int setOption(int option, int value) throws RemoteException;

    /**
     * offset is sent before data, and data is refilled from the reply.
     */
    int transferBuffer(int offset, byte[] data) throws RemoteException;

    int transmitFrame(int frameType, byte[] data, int timeoutMs) throws RemoteException;

    /**
     * In the proxy the methods from here on use codes 15 to 28, after the 14 used by the methods
     * above, so a new method needs a code outside both ranges.
     */
    int m1Decrement(int a1, int a2) throws RemoteException;
    int m1Increment(int a1, int a2) throws RemoteException;
    int m1Restore(int a1) throws RemoteException;
    int m1Transfer(int a1) throws RemoteException;
    /**
     * In this group an array argument is copied back from the reply only when the caller passed a
     * non-null array.
     */
    int cardAAnticollision(byte[] a1, int[] a2) throws RemoteException;
    int cardADeselect() throws RemoteException;
    int cardAPause() throws RemoteException;
    int cardARats(int a1, byte[] a2) throws RemoteException;
    int cardAReq(byte[] a1) throws RemoteException;
    int cardAWakeUp(byte[] a1) throws RemoteException;
    int closeField() throws RemoteException;
    int openField() throws RemoteException;
    /**
     * a2 is sent between a1 and a3 and, when it is not null, refilled from the reply.
     */
    int readSecurityMem(int a1, byte[] a2, int a3) throws RemoteException;
    int writeSecurityMem(int a1, byte[] a2, int a3) throws RemoteException;

    /**
     * Abstract Binder base that declares defaultCode and nests the client proxy; the proxy
     * implements the interface directly rather than extending this class.
     */
    abstract class ContactlessHandlerStub extends Binder implements ContactlessHandler {

        public static final int defaultCode = 0;

        /**
         * Client-side implementation that turns each interface call into one synchronous transact
         * on remote; it holds no other state, so one instance serves any number of calls.
         */
        public static class ContactlessHandlerProxy implements ContactlessHandler {

            /**
             * Writes a1 then a2; Parcel data is positional, so the receiver must read two ints in
             * this same order.
             */
            @Override
            public int m1Decrement(int a1, int a2) throws RemoteException {
                // Parcels come from a shared pool and must be handed back with recycle, which the
                // finally block does for both.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first so that the receiving side can check which interface
                    // the call is meant for before reading any argument.
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    // Flags 0 makes this a two-way call: the calling thread blocks until the
                    // remote side has written its reply.
                    remote.transact(15, data, reply, 0);
                    // readException rethrows an exception the remote method reported in the reply,
                    // so the int below is read only after a normal return.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Recycling runs even when transact or readException throws; neither Parcel
                    // may be used after this.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same layout as m1Decrement under its own code, so only the code decides which of the
             * two methods runs remotely.
             */
            @Override
            public int m1Increment(int a1, int a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    remote.transact(16, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One int argument out and a status int back, with no arrays.
             */
            @Override
            public int m1Restore(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    data.writeInt(a1);
                    remote.transact(17, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends a single int a1; the reply holds only the status int.
             */
            @Override
            public int m1Transfer(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    data.writeInt(a1);
                    remote.transact(18, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Both arrays are in-out: they are written here and then refilled from the reply after
             * the result.
             */
            @Override
            public int cardAAnticollision(byte[] a1, int[] a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    // writeByteArray stores the length before the bytes, and a null array is
                    // written as length -1, so the receiver can tell null from empty.
                    data.writeByteArray(a1);
                    data.writeIntArray(a2);
                    remote.transact(19, data, reply, 0);
                    reply.readException();
                    // The remote side writes the result before the arrays, so the result must be
                    // read first.
                    int result = reply.readInt();
                    if (a1 != null) {
                        // Parcel.readByteArray fills a1 in place and throws a RuntimeException
                        // when the reply's array length differs from a1.length.
                        reply.readByteArray(a1);
                    }
                    // The int array is read after the byte array, in the same order the two were
                    // written.
                    if (a2 != null) {
                        reply.readIntArray(a2);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * No arguments beyond the token; only the result int comes back.
             */
            @Override
            public int cardADeselect() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    remote.transact(20, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same wire layout as cardADeselect; only the transaction code tells them apart.
             */
            @Override
            public int cardAPause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    remote.transact(21, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * a1 is sent as an int before a2, and only a2 is refilled from the reply.
             */
            @Override
            public int cardARats(int a1, byte[] a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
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
             * a1 is in-out: it is sent, then overwritten from the reply when it is not null.
             */
            @Override
            public int cardAReq(byte[] a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    data.writeByteArray(a1);
                    remote.transact(23, data, reply, 0);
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
             * Same wire layout as cardAReq under a different code.
             */
            @Override
            public int cardAWakeUp(byte[] a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    data.writeByteArray(a1);
                    remote.transact(24, data, reply, 0);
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
             * Token only; closeField and openField differ only in code, so the code alone decides
             * which remote method runs.
             */
            @Override
            public int closeField() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    remote.transact(25, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token only, with the status int as the whole reply after the exception header.
             */
            @Override
            public int openField() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    remote.transact(26, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends a1, a2 and a3 in that order; the reply's bytes come back through a2, so a2
             * must have the length of the reply's array.
             */
            @Override
            public int readSecurityMem(int a1, byte[] a2, int a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    data.writeInt(a1);
                    data.writeByteArray(a2);
                    data.writeInt(a3);
                    remote.transact(27, data, reply, 0);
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
             * Identical wire layout to readSecurityMem except for the code; a2 is refilled from
             * the reply here as well.
             */
            @Override
            public int writeSecurityMem(int a1, byte[] a2, int a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    data.writeInt(a1);
                    data.writeByteArray(a2);
                    data.writeInt(a3);
                    remote.transact(28, data, reply, 0);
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
             * Binder of the remote service; it is public and non-final, so reassigning it
             * redirects every later call.
             */
            public IBinder remote;

            /**
             * The binder is stored as given; no check is made here that it serves this interface.
             */
            public ContactlessHandlerProxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Returning the wrapped binder lets the proxy be passed wherever an IBinder is
             * expected, for example when written into another Parcel.
             */
            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Writes frameType, data and timeoutMs in that order; data is also an output and is
             * refilled from the reply after the result.
             */
            @Override
            public int transmitFrame(int frameType, byte[] data, int timeoutMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    _data.writeInt(frameType);
                    _data.writeByteArray(data);
                    _data.writeInt(timeoutMs);
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    // Fills data in place; Parcel.readByteArray throws a RuntimeException when the
                    // reply's array length differs from data.length.
                    _reply.readByteArray(data);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout as transmitFrame under another code, so data must be sized for the bytes
             * the remote side sends back.
             */
            @Override
            public int receiveFrame(int frameType, byte[] data, int timeoutMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    _data.writeInt(frameType);
                    _data.writeByteArray(data);
                    _data.writeInt(timeoutMs);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    _reply.readByteArray(data);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only; the reply carries just the int.
             */
            @Override
            public int getState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only; the int result is all that follows the exception header.
             */
            @Override
            public int getLength() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * buffer is sent and then refilled, so its length must equal that of the array in the
             * reply.
             */
            @Override
            public int readBuffer(byte[] buffer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    _data.writeByteArray(buffer);
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    _reply.readByteArray(buffer);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * data serves as both the request and the response buffer; the reply's bytes replace
             * its contents.
             */
            @Override
            public int exchangeData(byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    _data.writeByteArray(data);
                    this.remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    _reply.readByteArray(data);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the byte array and then the int array, and reads them back in that order
             * after the result.
             */
            @Override
            public int exchangeWithCounters(byte[] data, int[] receiveCounters) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    _data.writeByteArray(data);
                    _data.writeIntArray(receiveCounters);
                    this.remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    _reply.readByteArray(data);
                    // readIntArray likewise requires receiveCounters to have the same length as
                    // the reply's int array.
                    _reply.readIntArray(receiveCounters);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * offset precedes data on the wire, and data is refilled from the reply after the
             * result.
             */
            @Override
            public int transferBuffer(int offset, byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    _data.writeInt(offset);
                    _data.writeByteArray(data);
                    this.remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    _reply.readByteArray(data);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token-only call; its int reply is the only result the caller sees.
             */
            @Override
            public int close() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    this.remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only; it differs from getState only in transaction code.
             */
            @Override
            public int getStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    this.remote.transact(10, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends slot as the only argument.
             */
            @Override
            public int selectSlot(int slot) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    _data.writeInt(slot);
                    this.remote.transact(11, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout as selectSlot; only the code tells the two apart on the remote side.
             */
            @Override
            public int selectChannel(int channel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    _data.writeInt(channel);
                    this.remote.transact(12, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * option is written before value; both are plain ints, so swapped arguments at a call
             * site cannot be detected on the wire.
             */
            @Override
            public int setOption(int option, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    _data.writeInt(option);
                    _data.writeInt(value);
                    this.remote.transact(13, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * bitRate and then bitsPerSecond are written as two ints, and the status int is read
             * back.
             */
            @Override
            public int setConfig(int bitRate, int bitsPerSecond) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.cards.ContactlessHandler");
                    _data.writeInt(bitRate);
                    _data.writeInt(bitsPerSecond);
                    this.remote.transact(14, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
