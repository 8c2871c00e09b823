/*
 * Binder interface that delivers a result code and an optional Bundle across processes under the
 * IResultReceiver descriptor. The stub registers itself locally, decodes transaction 1, and hands
 * the values to the result receiver of its ReceiverBinder subclass. The proxy only wraps a remote
 * IBinder.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {
    public static abstract class ResultReceiverStub extends Binder implements ResultReceiverInterface {
        public static final int DEFAULT_FLAG = 0;

        public static class ResultReceiverProxy implements ResultReceiverInterface {
            public IBinder remote;

            public ResultReceiverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // The proxy exposes the remote binder it wraps rather than itself.
                return this.remote;
            }
        }
        
        public ResultReceiverStub() {
            // attachInterface lets queryLocalInterface return this object to callers in the same
            // process, so they skip parceling.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the caller wrote a different
                    // descriptor.
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    int resultCode = data.readInt();
                    Bundle resultData2;
                    // A nonzero int marks that a Bundle follows. Zero means the receiver gets a
                    // null Bundle.
                    if (data.readInt() != 0) {
                        resultData2 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        resultData2 = null;
                    }
                    ((CallbackResultReceiver.ReceiverBinder)this).resultReceiver.onResultReceived(resultCode, resultData2);
                    return true;
                // This code equals IBinder.INTERFACE_TRANSACTION and is answered with the
                // descriptor string.
                case 1598968902:
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                default:
                    // Codes other than these two go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
