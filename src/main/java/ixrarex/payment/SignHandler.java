/*
 * Caller side of a binder interface to a remote signature pad. The interface lists the remote
 * calls, and Stub.Proxy2 implements each one by writing its arguments into a Parcel and sending it
 * to the held IBinder under a fixed transaction code. Every call passes flags 0, so it waits for
 * the reply, and it reads any remote exception before reading a result. Both parcels are recycled
 * in a finally block. Codes and argument order must match what the remote service expects, since
 * changing either calls a different remote method or misreads the reply.
 */
package ixrarex.payment;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.Parcel;

public interface SignHandler extends IInterface {

    int getResult() throws RemoteException;

    void cancel() throws RemoteException;

    byte[] getSignature() throws RemoteException;

    Bitmap getPreview() throws RemoteException;

    void setTimeout(int timeout) throws RemoteException;

    void setMode(int mode) throws RemoteException;

    void startSign(int value, String text, PrinterCallback2 callback) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void stopSign() throws RemoteException;
    Bitmap getSignBitmap() throws RemoteException;
    int getSignatureLength() throws RemoteException;
    byte[] getSignatureCompressData() throws RemoteException;
    void setSignBoardStyle(int a1) throws RemoteException;
    void setToastConfirm(boolean a1) throws RemoteException;
    void setResignCount(int a1) throws RemoteException;

    /**
     * Binder base class for this interface; the caller-side Proxy2 is nested inside it.
     */
    public static abstract class Stub extends android.os.Binder implements SignHandler {

        public static final int version = 0;


        /**
         * Wraps an IBinder obtained elsewhere and turns each interface call into one transaction,
         * keeping no state besides that binder.
         */
        public static class Proxy2 implements SignHandler {

            @Override
            public void stopSign() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token goes first in every call, so the receiving Binder can
                    // reject a parcel meant for another interface.
                    data.writeInterfaceToken("com.melmerio.appsdk.api.sign.SignHandler");
                    // With flags 0 this is a two-way call, and transact blocks until the remote
                    // side replies.
                    remote.transact(9, data, reply, 0);
                    // The reply begins with an exception header, so readException must come before
                    // any result is read; it throws whatever the remote method reported.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bitmap getSignBitmap() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.sign.SignHandler");
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSignatureLength() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.sign.SignHandler");
                    remote.transact(11, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] getSignatureCompressData() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.sign.SignHandler");
                    remote.transact(12, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setSignBoardStyle(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.sign.SignHandler");
                    data.writeInt(a1);
                    remote.transact(13, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setToastConfirm(boolean a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.sign.SignHandler");
                    data.writeInt(a1 ? 1 : 0);
                    remote.transact(14, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setResignCount(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.sign.SignHandler");
                    data.writeInt(a1);
                    remote.transact(15, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Binder to the remote service; every call transacts on it, and asBinder returns it.
             */
            public android.os.IBinder remote;

            public Proxy2(android.os.IBinder in) {
                remote = in;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public Bitmap getPreview() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                android.graphics.Bitmap result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.sign.SignHandler");
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        result = android.graphics.Bitmap.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public byte[] getSignature()
                    throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                byte[] result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.sign.SignHandler");
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getResult() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.sign.SignHandler");
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void startSign(int value, String text, PrinterCallback2 callback) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.sign.SignHandler");
                    data.writeInt(value);
                    data.writeString(text);
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cancel() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.sign.SignHandler");
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setTimeout(int timeout) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.sign.SignHandler");
                    data.writeInt(timeout);
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setMode(int mode) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.sign.SignHandler");
                    data.writeInt(mode);
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setVisible(boolean visible) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.sign.SignHandler");
                    data.writeInt((visible) ? (1) : (0));
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
