/*
 * Declares a Binder callback interface with five calls: entered bytes, an int for onClick,
 * onCancle, an error code with message, and timeout. The Stub registers itself under the
 * descriptor, and onTransact maps transaction codes 1 to 5 onto these five methods, reading each
 * call's arguments from the parcel. asInterface returns the local object for an in-process binder
 * and otherwise a Proxy2 around the remote binder.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface PinResultListener extends IInterface {
    void onEnter(byte[] pin) throws RemoteException;

    void onClick(int i) throws RemoteException;

    void onCancle() throws RemoteException;

    void onError(int code, String msg) throws RemoteException;

    void onTimerOut() throws RemoteException;

    abstract class Stub extends Binder implements PinResultListener {
        private static final String DESCRIPTOR = "com.melmerio.transex.ped.IGetPinResultListenner";
        /**
         * These codes must equal the ones the calling side uses; a code that does not match falls
         * through to Binder's default handling.
         */
        public static final int TRANSACTION_onCancle = 3;
        public static final int TRANSACTION_onClick = 2;
        public static final int TRANSACTION_onEnter = 1;
        public static final int TRANSACTION_onError = 4;
        public static final int TRANSACTION_onTimerOut = 5;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A local interface found under the descriptor is returned only
         * when it implements PinResultListener.
         */
        public static PinResultListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof PinResultListener ? (PinResultListener) iin : new Proxy2(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so it returns itself.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the interface-descriptor query with the descriptor string.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onEnter:
                    // Each case first checks the interface token the caller wrote, then reads the
                    // arguments in the order they were written, calls the method, and writes an
                    // empty no-exception reply.
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray reads a length-prefixed array, and a negative length gives
                    // null.
                    this.onEnter(data.createByteArray());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onClick:
                    data.enforceInterface(DESCRIPTOR);
                    this.onClick(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onCancle:
                    data.enforceInterface(DESCRIPTOR);
                    this.onCancle();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    // The int code is read before the message string, so the sender must write
                    // them in that order.
                    this.onError(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onTimerOut:
                    data.enforceInterface(DESCRIPTOR);
                    this.onTimerOut();
                    reply.writeNoException();
                    return true;
            }
            // Any other code goes to Binder.onTransact.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy2 implements PinResultListener {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            // this proxy forwards no calls to the remote side
            @Override
            public void onEnter(byte[] pin) throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public void onClick(int i) throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public void onCancle() throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public void onError(int code, String msg) throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public void onTimerOut() throws RemoteException {
                throw new UnsupportedOperationException();
            }
        }
    }


}
