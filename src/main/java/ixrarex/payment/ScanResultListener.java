/*
 * Binder interface for scan results, with calls for scan success, scan failure and button click.
 * ScanResultStub is the receiving side: its onTransact decodes each incoming transaction and
 * dispatches it to the abstract methods. ScanResultProxy is the sending side: it marshals each
 * call into a Parcel for the remote binder. asInterface picks between the two, and the transaction
 * codes and argument order must match on both sides.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ScanResultListener extends IInterface {
    abstract class ScanResultStub extends Binder implements ScanResultListener {
        private static final String DESCRIPTOR = "com.melmerio.appsdk.api.interfaces.IScanResult";
        /**
         * The proxy passes these codes as literals and onTransact matches them as literals, so
         * renumbering a call means changing both places.
         */
        public static final int TRANSACTION_onButtonClick = 3;
        public static final int TRANSACTION_onScanFailed = 2;
        public static final int TRANSACTION_onScanSuccessed = 1;

        public static class ScanResultProxy implements ScanResultListener {
            public IBinder remote;

            public ScanResultProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onButtonClick(String buttonValue) throws RemoteException {
                // Each proxy call obtains a request parcel and a reply parcel and recycles both in
                // finally, even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The interface token written first is what enforceInterface checks on the
                    // receiving side.
                    _data.writeInterfaceToken(ScanResultStub.DESCRIPTOR);
                    _data.writeString(buttonValue);
                    // Flags 0 make the call synchronous, so it waits for the reply. readException
                    // then rethrows any exception the remote side wrote into the reply.
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onScanFailed(int errFlag, String scanString) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ScanResultStub.DESCRIPTOR);
                    // errFlag is written before scanString, matching the readInt-then-readString
                    // order in onTransact.
                    _data.writeInt(errFlag);
                    _data.writeString(scanString);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onScanSuccessed(String scanString) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ScanResultStub.DESCRIPTOR);
                    _data.writeString(scanString);
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public ScanResultStub() {
            // Registering the local interface lets queryLocalInterface return this object to
            // callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static ScanResultListener asInterface(IBinder obj) {
            // A null binder yields null, and a binder registered in this process yields its local
            // object. Any other binder is wrapped in a proxy that marshals calls.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof ScanResultListener)) {
                return new ScanResultProxy(obj);
            }
            return (ScanResultListener) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    onScanSuccessed(data.readString());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    onScanFailed(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    onButtonClick(data.readString());
                    reply.writeNoException();
                    return true;
                // This is the interface-descriptor query, IBinder.INTERFACE_TRANSACTION; it is
                // answered with DESCRIPTOR and no interface check.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void onButtonClick(String str) throws RemoteException;

    void onScanFailed(int i, String str) throws RemoteException;

    void onScanSuccessed(String str) throws RemoteException;
}
