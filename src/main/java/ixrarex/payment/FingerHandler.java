/*
 * Client-side contract for a remote fingerprint service reached over Android Binder. FingerHandler
 * declares the operations, and Stub.Proxy2 implements each one by writing the interface token and
 * the arguments into a data Parcel, sending it with a fixed transaction code on the remote
 * IBinder, then reading the exception header and the result from the reply Parcel. Byte arrays
 * travel either as full in-out buffers or as length-only out buffers that the reply fills in
 * place. Callbacks cross the process boundary as binder objects, which lets the service call back.
 * Every call is synchronous, and the proxy keeps no state besides the remote binder.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Any method can throw RemoteException when the binder call fails or the service reports an
 * exception; int and byte[] results are returned exactly as they are read from the reply.
 */
public interface FingerHandler extends IInterface
{
    /**
     * Transaction 18; a void call that still waits for the reply, so a service-side exception is
     * rethrown here.
     */
    void init(int a1) throws RemoteException;
    /**
     * Transactions 19 and 20; neither sends an argument, and each returns the service's int.
     */
    int open() throws RemoteException;
    int close() throws RemoteException;
    /**
     * Transaction 21; the ints are sent in the order a1, a2, a3, and a4 may be null.
     */
    int enterFinger(int a1, int a2, int a3, FingerEntryCallback a4) throws RemoteException;
    /**
     * Transactions 22, 23 and 24 share one shape: any int arguments come first, followed by a
     * FingerprintProcessor binder that may be null.
     */
    int grabImg(int a1, FingerprintProcessor a2) throws RemoteException;
    int verifyAll(FingerprintProcessor a1) throws RemoteException;
    int verify(int a1, FingerprintProcessor a2) throws RemoteException;
    /**
     * Transactions 25 and 26; checkIdTemplate sends one int, getNextEmptyId sends none, and both
     * return one int.
     */
    int checkIdTemplate(int a1) throws RemoteException;
    int getNextEmptyId() throws RemoteException;
    /**
     * Transaction 27; a2 is an in-out buffer: its contents are sent, and when it is non-null it is
     * overwritten from the reply.
     */
    int exportChar(int a1, byte[] a2) throws RemoteException;
    /**
     * Transactions 28, 29 and 30; of these, only delete sends an argument.
     */
    int delete(int a1) throws RemoteException;
    int deleteAll() throws RemoteException;
    int getCount() throws RemoteException;
    /**
     * Transactions 31 and 32 fill the given buffer in place in the same way as exportChar, and
     * return the service's int.
     */
    int getDevInfo(byte[] a1) throws RemoteException;
    int getDevSn(byte[] a1) throws RemoteException;
    /**
     * Transaction 33; returns a new array from the reply and also overwrites a1 in place when it
     * is non-null.
     */
    byte[] getBmp(byte[] a1) throws RemoteException;
    /**
     * Transaction 34; a1 is sent, and when it is non-null it is overwritten from the reply after
     * the int result is read.
     */
    int upImage(byte[] a1) throws RemoteException;

	/**
	 * Abstract Binder base that implements FingerHandler; its nested Proxy2 is the client that
	 * forwards each method to a remote IBinder.
	 */
	public static abstract class Stub extends Binder implements FingerHandler
	{
        /**
         * Every method follows the same steps: obtain a data parcel and a reply parcel, write the
         * token and then the arguments in the order the service reads them, call transact with
         * flags 0 so the call blocks until the reply arrives, call readException to rethrow any
         * exception the service sent, and then read the result.
         */
        public static class Proxy2 implements FingerHandler
        {

            @Override
            public void init(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first in every call, so the receiving side can verify the
                    // interface before it reads any argument; every method here writes the same
                    // token.
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    data.writeInt(a1);
                    // Each method has its own fixed transaction code, 1 to 34 with none reused;
                    // changing a code or adding a method must be matched on the service side, or
                    // the call reaches a different operation.
                    remote.transact(18, data, reply, 0);
                    // The reply is read even for a void call: readException rethrows the service's
                    // exception here, and when there is none nothing further is read.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool on every path,
                    // including a thrown RemoteException, so neither parcel may be used after the
                    // method returns.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int open() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    remote.transact(19, data, reply, 0);
                    reply.readException();
                    // The reply holds the exception header first and the int result after it, so
                    // readException must come before readInt.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int close() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    remote.transact(20, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int enterFinger(int a1, int a2, int a3, FingerEntryCallback a4) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    data.writeInt(a3);
                    // A null callback is sent as a null binder; otherwise its binder is written,
                    // so the service can call it back across processes.
                    data.writeStrongBinder(a4 != null ? a4.asBinder() : null);
                    remote.transact(21, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int grabImg(int a1, FingerprintProcessor a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    data.writeInt(a1);
                    // Same null handling as enterFinger: an absent FingerprintProcessor becomes a
                    // null binder.
                    data.writeStrongBinder(a2 != null ? a2.asBinder() : null);
                    remote.transact(22, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int verifyAll(FingerprintProcessor a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    data.writeStrongBinder(a1 != null ? a1.asBinder() : null);
                    remote.transact(23, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int verify(int a1, FingerprintProcessor a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    // verify writes its int before the callback binder, and the service reads them
                    // in that order.
                    data.writeInt(a1);
                    data.writeStrongBinder(a2 != null ? a2.asBinder() : null);
                    remote.transact(24, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int checkIdTemplate(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    data.writeInt(a1);
                    remote.transact(25, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getNextEmptyId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    remote.transact(26, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int exportChar(int a1, byte[] a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    data.writeInt(a1);
                    // writeByteArray sends the length and then the bytes, or -1 for null, so the
                    // service receives the buffer's current contents.
                    data.writeByteArray(a2);
                    remote.transact(27, data, reply, 0);
                    reply.readException();
                    // The int result is read before the array because the reply carries them in
                    // that order.
                    int result = reply.readInt();
                    // Parcel.readByteArray copies into a2 and throws if the returned length
                    // differs from a2.length; with a 512-byte a2, the service must send back
                    // exactly 512 bytes.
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
            public int delete(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    data.writeInt(a1);
                    remote.transact(28, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int deleteAll() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    remote.transact(29, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    remote.transact(30, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getDevInfo(byte[] a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    // The whole buffer is sent, so the service receives the caller's current bytes
                    // and not only a size.
                    data.writeByteArray(a1);
                    remote.transact(31, data, reply, 0);
                    reply.readException();
                    // Same reply order as exportChar: first the int, then the array, which is
                    // copied into a1 when a1 is non-null.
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
            public int getDevSn(byte[] a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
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

            @Override
            public byte[] getBmp(byte[] a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    data.writeByteArray(a1);
                    remote.transact(33, data, reply, 0);
                    reply.readException();
                    // createByteArray returns a new array as the result, and then the second array
                    // in the reply is copied into a1, so one call brings back two arrays.
                    byte[] result = reply.createByteArray();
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
            public int upImage(byte[] a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    data.writeByteArray(a1);
                    remote.transact(34, data, reply, 0);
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
             * The remote service's binder; every method transacts on it, and asBinder returns it
             * so the proxy can be passed on as a binder.
             */
            public IBinder remote;

            /**
             * Stores the binder as given; no call is made until a method runs.
             */
            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int getState() throws RemoteException {
                // Transaction 1; takes no arguments and returns the service's int.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTimeout(int iTimeOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    _data.writeInt(iTimeOut);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int initDevice() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int queryStatus(int iTimeOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    _data.writeInt(iTimeOut);
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int closeDevice() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    this.remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getError() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    this.remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int selectChannel(int iTimeOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    _data.writeInt(iTimeOut);
                    this.remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setCallback(int iChannel, FingerprintProcessor fingerprintCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    _data.writeInt(iChannel);
                    // The callback's binder is taken directly, so callers must pass a non-null
                    // callback; unregisterCallback, registerCallback and startScan have the same
                    // precondition.
                    _data.writeStrongBinder(fingerprintCallback.asBinder());
                    this.remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int unregisterCallback(FingerprintProcessor fingerprintCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    _data.writeStrongBinder(fingerprintCallback.asBinder());
                    this.remote.transact(10, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int readInfo(byte[] strInfoSta) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    // Only the length is sent, not the contents, with -1 for a null buffer: the
                    // service learns how much room there is and returns the data in the reply.
                    if (strInfoSta == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(strInfoSta.length);
                    }
                    this.remote.transact(11, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    // The reply's array is copied into strInfoSta, whose length must equal the
                    // returned length or readByteArray throws; with a 128-byte buffer the service
                    // is told 128 and must return 128 bytes.
                    _reply.readByteArray(strInfoSta);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int registerCallback(int iChannel, FingerprintProcessor fingerprintCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    _data.writeInt(iChannel);
                    _data.writeStrongBinder(fingerprintCallback.asBinder());
                    this.remote.transact(14, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int readData(byte[] strTZData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    if (strTZData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(strTZData.length);
                    }
                    // readData uses transaction 13 and fillBuffer uses 12; the codes follow the
                    // service's numbering, not the order of the methods in this class.
                    this.remote.transact(13, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    _reply.readByteArray(strTZData);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int fillBuffer(byte[] strRespInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    if (strRespInfo == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(strRespInfo.length);
                    }
                    this.remote.transact(12, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    // Same length-only exchange as readInfo: strRespInfo is filled from the reply.
                    _reply.readByteArray(strRespInfo);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int readBlock(int iBlockNum, byte[] strFingerBlock) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    _data.writeInt(iBlockNum);
                    // Unlike the length-only readers, readBlock sends the buffer's contents after
                    // the block number and then overwrites the same buffer from the reply.
                    _data.writeByteArray(strFingerBlock);
                    this.remote.transact(16, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    _reply.readByteArray(strFingerBlock);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] transformBytes(byte[] strTarInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    _data.writeByteArray(strTarInfo);
                    this.remote.transact(17, _data, _reply, 0);
                    _reply.readException();
                    // As in getBmp, a new result array is read first, and then strTarInfo is
                    // overwritten from the second array in the reply.
                    byte[] _result = _reply.createByteArray();
                    _reply.readByteArray(strTarInfo);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int startScan(int iTimeout, int iSensitive, int iFormat, FingerEntryCallback fingerEntryCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.melmerio.appsdk.api.finger.FingerHandler");
                    _data.writeInt(iTimeout);
                    _data.writeInt(iSensitive);
                    _data.writeInt(iFormat);
                    // The three ints are written in the same order as enterFinger's, and the reply
                    // carries only the int result.
                    _data.writeStrongBinder(fingerEntryCallback.asBinder());
                    this.remote.transact(15, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static final int CODE_OK = 0;
    }

    /**
     * The methods from here on use transactions 1 to 17; the Proxy2 implementations show each
     * method's code.
     */
    void setTimeout(int iTimeOut) throws RemoteException;

    int initDevice() throws RemoteException;

    int queryStatus(int iTimeOut) throws RemoteException;

    int closeDevice() throws RemoteException;

    int getVersion() throws RemoteException;

    int getError() throws RemoteException;

    int selectChannel(int iTimeOut) throws RemoteException;

    /**
     * Transaction 9; the channel is written before the callback binder.
     */
    int setCallback(int iChannel, FingerprintProcessor fingerprintCallback) throws RemoteException;

    /**
     * Transaction 10; takes only the callback, with no channel.
     */
    int unregisterCallback(FingerprintProcessor fingerprintCallback) throws RemoteException;

    /**
     * readInfo, readData and fillBuffer treat the array as an out buffer: its length is sent, and
     * its contents are replaced from the reply.
     */
    int readInfo(byte[] strInfoSta) throws RemoteException;

    int registerCallback(int iChannel, FingerprintProcessor fingerprintCallback) throws RemoteException;

    int readData(byte[] strTZData) throws RemoteException;

    int fillBuffer(byte[] strRespInfo) throws RemoteException;

    /**
     * Transaction 16; the buffer is both sent and refilled.
     */
    int readBlock(int iBlockNum, byte[] strFingerBlock) throws RemoteException;

    /**
     * Transaction 17; returns a new array and also refills strTarInfo.
     */
    byte[] transformBytes(byte[] strTarInfo) throws RemoteException;

    int getState() throws RemoteException;

    /**
     * Transaction 15; the callback binder follows the three ints.
     */
    int startScan(int iTimeout, int iSensitive, int iFormat, FingerEntryCallback fingerEntryCallback) throws RemoteException;
}
