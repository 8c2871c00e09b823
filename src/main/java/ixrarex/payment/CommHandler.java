/*
 * Sets out a Binder contract in which each call becomes a synchronous transaction with a fixed
 * code from 1 to 14. Stub.Proxy is the client side and wraps an IBinder for the remote service.
 * Each proxy method takes two pooled Parcels and writes the interface token and then the arguments
 * in parameter order. It calls transact with flag 0, so the caller blocks until the service
 * replies. It then rethrows any exception the service wrote into the reply, and recycles both
 * parcels in finally. Callback interfaces travel as strong binders, and ContentValues travel
 * behind a presence flag. The codes and the argument order must match the service's dispatcher
 * exactly, or calls reach the wrong handler or read garbage.
 */
package ixrarex.payment;

import android.content.ContentValues;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Binder interface of the CommHandler service
public interface CommHandler extends IInterface {
    /**
     * Sent with code 2; the flag travels as int 1 or 0.
     */
    void setDebug(boolean enabled) throws RemoteException;
    /**
     * Sent with code 1, a ContentValues presence flag and the callback binder. The proxy calls
     * asBinder on the callback without a null check, so the callback must be non-null.
     */
    void saveRecord(ContentValues record, ApnOperationService callback) throws RemoteException;

    /**
     * Sent with code 3; a null service is sent as a null binder.
     */
    void notifyStart(PrinterService service) throws RemoteException;

    /**
     * Sent with code 4, carrying the service binder or null.
     */
    void notifyCancel(PrinterService service) throws RemoteException;

    /**
     * Sent with code 5, carrying the service binder or null.
     */
    void notifyDone(PrinterService service) throws RemoteException;

    /**
     * Sent with code 6, carrying the service binder or null.
     */
    void notifyError(PrinterService service) throws RemoteException;

    /**
     * Sent with code 7. The binder goes first, then the four strings in the order declared here,
     * and the receiver must read them in that same order.
     */
    void endConnectionWithXP(PrinterService service, String str1, String str2, String str3, String info) throws RemoteException;

    /**
     * Sent with code 8, carrying only the binder or null.
     */
    void closeEthernet(PrinterService a1) throws RemoteException;
    /**
     * Sent with code 9, carrying only the binder or null.
     */
    void getEthernetIpConfig(PrinterService a1) throws RemoteException;
    /**
     * Sent with code 10, carrying only the binder or null.
     */
    void openEthernet(PrinterService a1) throws RemoteException;
    /**
     * Sent with code 11, carrying only the binder or null.
     */
    void saveDhcpConfig(PrinterService a1) throws RemoteException;
    /**
     * Sent with code 12: the binder, then the four strings in parameter order.
     */
    void saveStaticConfig(PrinterService a1, String a2, String a3, String a4, String a5) throws RemoteException;
    /**
     * Sent with code 13. The values travel behind a presence flag and the callback may be null,
     * unlike saveRecord.
     */
    void insertApn(ContentValues a1, ApnOperationService a2) throws RemoteException;
    /**
     * Sent with code 14; the flag travels as int 1 or 0.
     */
    void setGprsEnabled(boolean a1) throws RemoteException;

    /**
     * Base type for the service side of this contract, extending Binder so that an instance can be
     * handed out as an IBinder.
     */
    abstract class Stub extends Binder implements CommHandler {
        public static final int DEFAULT_CODE = 0;

        /**
         * Client-side implementation that forwards each interface call over the remote binder.
         * Each call blocks the calling thread until the service answers, so calling from the main
         * thread stalls the UI for the whole round trip.
         */
        public static class Proxy implements CommHandler {

            @Override
            public void closeEthernet(PrinterService a1) throws RemoteException {
                // Both parcels come from the system pool and must go back through recycle. The
                // finally block does this even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first and must equal the one the service checks, or the
                    // service rejects the call. Every method here writes the same token.
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.CommHandler");
                    // A null callback is encoded as a null binder, so the service receives null
                    // rather than a failure on this side.
                    data.writeStrongBinder(a1 != null ? a1.asBinder() : null);
                    // Code 8 has to line up with the service's dispatch table, and flag 0 makes
                    // the call two-way.
                    remote.transact(8, data, reply, 0);
                    // If the service wrote an exception into the reply, it is rethrown here in the
                    // caller's thread. Otherwise the call returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void getEthernetIpConfig(PrinterService a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.CommHandler");
                    data.writeStrongBinder(a1 != null ? a1.asBinder() : null);
                    // Code 9 for this call; the parcel layout is the same as closeEthernet.
                    remote.transact(9, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void openEthernet(PrinterService a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.CommHandler");
                    data.writeStrongBinder(a1 != null ? a1.asBinder() : null);
                    // Code 10 for this call; the layout holds only the binder.
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void saveDhcpConfig(PrinterService a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.CommHandler");
                    data.writeStrongBinder(a1 != null ? a1.asBinder() : null);
                    // Code 11 for this call; the layout holds only the binder.
                    remote.transact(11, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void saveStaticConfig(PrinterService a1, String a2, String a3, String a4, String a5) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.CommHandler");
                    data.writeStrongBinder(a1 != null ? a1.asBinder() : null);
                    // The strings are written in parameter order after the binder, and the service
                    // must read them in that order. Null strings are written as null.
                    data.writeString(a2);
                    data.writeString(a3);
                    data.writeString(a4);
                    data.writeString(a5);
                    // Code 12 for this call.
                    remote.transact(12, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void insertApn(ContentValues a1, ApnOperationService a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.CommHandler");
                    // The int flag tells the receiver whether ContentValues follow: 1 means the
                    // flattened values come next, 0 means nothing does. Without it, a null could
                    // not be told apart from data.
                    if (a1 != null) {
                        data.writeInt(1);
                        a1.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(a2 != null ? a2.asBinder() : null);
                    // Code 13 for this call.
                    remote.transact(13, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setGprsEnabled(boolean a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.CommHandler");
                    // Parcel has no dedicated boolean write here, so true goes as 1 and false as
                    // 0.
                    data.writeInt(a1 ? 1 : 0);
                    // Code 14 for this call.
                    remote.transact(14, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Binder to the remote service, set once by the constructor and used by every call and
             * by asBinder.
             */
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public void notifyDone(PrinterService service) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.CommHandler");
                    data.writeStrongBinder(service != null ? service.asBinder() : null);
                    // Code 5 for this call.
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void endConnectionWithXP(PrinterService service, String str1, String str2, String str3, String info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.CommHandler");
                    data.writeStrongBinder(service != null ? service.asBinder() : null);
                    // The four strings follow the binder in this fixed order.
                    data.writeString(str1);
                    data.writeString(str2);
                    data.writeString(str3);
                    data.writeString(info);
                    // Code 7 for this call.
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void saveRecord(ContentValues values, ApnOperationService service) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.CommHandler");
                    // Same presence-flag encoding as insertApn: 1 followed by the values, or 0
                    // alone.
                    if (values != null) {
                        data.writeInt(1);
                        values.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // There is no null check here, so a null service throws NullPointerException
                    // before anything is sent. The parcels are still recycled by finally.
                    data.writeStrongBinder(service.asBinder());
                    // Code 1 for this call.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyStart(PrinterService service) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.CommHandler");
                    data.writeStrongBinder(service != null ? service.asBinder() : null);
                    // Code 3 for this call.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyError(PrinterService service) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.CommHandler");
                    data.writeStrongBinder(service != null ? service.asBinder() : null);
                    // Code 6 for this call.
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setDebug(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.CommHandler");
                    data.writeInt(enabled ? 1 : 0);
                    // Code 2 for this call, carrying only the flag.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void notifyCancel(PrinterService service) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.CommHandler");
                    data.writeStrongBinder(service != null ? service.asBinder() : null);
                    // Code 4 for this call.
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }
    }
}
