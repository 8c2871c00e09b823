/*
 * Cross-process callback interface with six calls, matching the finger entry interface named in
 * DESCRIPTOR. FingerEntryStub is the receiving side: subclasses implement the six methods, and
 * onTransact unpacks each incoming parcel and calls the matching one. asInterface gives a caller
 * either the stub itself, when it lives in the same process, or an AIDLInterfaceProxy that writes
 * the arguments into a parcel and sends them to the remote stub. Both sides must agree on
 * DESCRIPTOR, the transaction codes and the order in which ints are written.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface FingerEntryCallback extends IInterface {
    void putFinger() throws RemoteException;

    /**
     * remainTimes travels as one int after the interface token; the stub reads it back with a
     * single readInt.
     */
    void entryFinger(int remainTimes) throws RemoteException;

    void removeFinger() throws RemoteException;

    void upImg() throws RemoteException;

    void success(int result) throws RemoteException;

    /**
     * The three ints are written and read in parameter order, so both sides must keep result,
     * remainTimes, recommendTimes in that order.
     */
    void failed(int result, int remainTimes, int recommendTimes) throws RemoteException;

    abstract class FingerEntryStub extends Binder implements FingerEntryCallback {
        /**
         * The proxy writes this string as the interface token and onTransact checks it with
         * enforceInterface, so both ends must use the same value.
         */
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.interfaces.IFingerEntryProcessAIDL";
        /**
         * The literal 2 equals IBinder.FIRST_CALL_TRANSACTION + 1, keeping the six codes at 1 to 6
         * in the order the methods are declared.
         */
        public static final int TRANSACTION_entryFinger = 2;

        public FingerEntryStub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it when caller and stub share a process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a FingerEntryCallback interface, generating a proxy if needed.
         */
        public static FingerEntryCallback asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if (obj == null) {
                return null;
            }
            // A binder in the same process returns the stub itself, so calls skip parceling;
            // otherwise the remote binder is wrapped in a new proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof FingerEntryCallback) {
                return ((FingerEntryCallback) iin);
            }
            return new AIDLInterfaceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each call case checks the token, reads the arguments in the order the proxy wrote
            // them, runs the implementation and writes the no-exception header that the proxy's
            // readException consumes.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // INTERFACE_TRANSACTION is the framework's descriptor query and is answered
                    // without enforcing the token.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_putFinger: {
                    data.enforceInterface(DESCRIPTOR);
                    this.putFinger();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_entryFinger: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.entryFinger(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeFinger: {
                    data.enforceInterface(DESCRIPTOR);
                    this.removeFinger();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_upImg: {
                    data.enforceInterface(DESCRIPTOR);
                    this.upImg();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_success: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.success(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_failed: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    this.failed(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Though declared after onTransact, these are compile-time constants, so the switch can
         * use them as case labels.
         */
        public static final int TRANSACTION_putFinger = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_removeFinger = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_upImg = (IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_success = (IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_failed = (IBinder.FIRST_CALL_TRANSACTION + 5);

        public static class AIDLInterfaceProxy implements FingerEntryCallback {
            /**
             * The remote binder that every proxy call is sent through.
             */
            public IBinder mRemote;

            public AIDLInterfaceProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void putFinger() throws RemoteException {
                // Each proxy call takes a data and a reply parcel from the pool and recycles both
                // in finally, even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make the call synchronous: transact returns after the remote stub
                    // has run the callback.
                    mRemote.transact(TRANSACTION_putFinger, data, reply, 0);
                    // readException rethrows an exception the remote side reported; after
                    // writeNoException it returns quietly.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void entryFinger(int remainTimes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(remainTimes);
                    mRemote.transact(TRANSACTION_entryFinger, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeFinger() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_removeFinger, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void upImg() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_upImg, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void success(int result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(result);
                    mRemote.transact(TRANSACTION_success, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void failed(int result, int remainTimes, int recommendTimes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written in the same order as the stub's three readInt calls.
                    data.writeInt(result);
                    data.writeInt(remainTimes);
                    data.writeInt(recommendTimes);
                    mRemote.transact(TRANSACTION_failed, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
