/*
 * Declares the client side of a Binder interface to a card-reader service, with general reader
 * calls and a set of mag* calls, plus a Proxy2 that turns each call into one blocking transaction.
 * Each proxy method obtains a request and a reply Parcel, writes the same interface token, appends
 * its arguments, and calls transact on the wrapped IBinder with its own fixed code from 1 to 16.
 * It then reads the exception header, which rethrows any failure the service reported, reads the
 * result only after that, and recycles both parcels in a finally block.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MagCardHandler extends IInterface
{
    /**
     * Proxy2 sends only the two array lengths under code 5 and then copies the reply's arrays into
     * both arguments, so callers pass arrays sized for the data they expect back.
     */
    int exchangeData(byte[] arg1, byte[] arg2) throws RemoteException;
    
    /**
     * Code 1; returns the int the service writes after its exception header.
     */
    int getReaderStatus() throws RemoteException;
    
    int getState() throws RemoteException;
    
    int getVersion() throws RemoteException;
    
    /**
     * Code 8; the int goes out unchanged and the reply becomes a newly allocated array.
     */
    byte[] readData(int arg1) throws RemoteException;
    
    /**
     * Code 3; no result is read, but a failure on the service side still surfaces as an exception.
     */
    void reset() throws RemoteException;
    
    int selectSlot(int arg1) throws RemoteException;
    
    /**
     * Code 7; the flag travels as int 1 for true and 0 for false.
     */
    int setEnabled(boolean arg1) throws RemoteException;
    
    /**
     * The mag* calls and getTrackData use codes 9 to 16, after the codes of the eight general
     * calls.
     */
    int magClose() throws RemoteException;
    int magGetTrackCode(int a1) throws RemoteException;
    int magOpen() throws RemoteException;
    /**
     * Code 12; unlike exchangeData, both arrays are sent whole and the service's updated contents
     * are read back into them.
     */
    int magRead(byte[] a1, byte[] a2) throws RemoteException;
    void magReset() throws RemoteException;
    int magSetCheckLrc(boolean a1) throws RemoteException;
    int magSwiped() throws RemoteException;
    /**
     * Code 16; its reply is handled the same way as readData's.
     */
    byte[] getTrackData(int a1) throws RemoteException;

    /**
     * Binder-based base class; the shown code gives it only the flag constant and the client
     * proxy.
     */
    public abstract static class Stub extends Binder implements MagCardHandler
    {
        /**
         * Zero means an ordinary two-way call in which transact blocks until the service replies;
         * the proxy passes the same value as a literal.
         */
        public static final int DEFAULT_FLAGS;
        
        static {
            DEFAULT_FLAGS = 0;
        }
        
        /**
         * Each call is synchronous, so a call made on the main thread blocks it until the service
         * answers.
         */
        public static class Proxy2 implements MagCardHandler
        {

            @Override
            public int magClose() throws RemoteException {
                // Both parcels come from the shared pool and go back to it in finally, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first, before any argument, so the receiving side can check
                    // that the caller targets this interface.
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    remote.transact(9, data, reply, 0);
                    // The service writes its exception header before the result, so this read must
                    // come first; it rethrows a service-side exception here.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int magGetTrackCode(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    // The int is forwarded unchecked; which values are valid is up to the service.
                    data.writeInt(a1);
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int magOpen() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    remote.transact(11, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int magRead(byte[] a1, byte[] a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    // writeByteArray writes the length and then the bytes, or -1 for null, so the
                    // service can tell a null array from an empty one.
                    data.writeByteArray(a1);
                    data.writeByteArray(a2);
                    remote.transact(12, data, reply, 0);
                    reply.readException();
                    // The reply holds the result int, then the first array, then the second;
                    // reading them in another order would misparse it.
                    int result = reply.readInt();
                    // Each array is refilled in place; Parcel.readByteArray throws when the
                    // reply's array length differs from the caller's.
                    if (a1 != null) {
                        reply.readByteArray(a1);
                    }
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
            public void magReset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    // Code 13 has no result, so only the exception header is read.
                    remote.transact(13, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int magSetCheckLrc(boolean a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    // Booleans are encoded as int 1 or 0, as setEnabled also sends its flag.
                    data.writeInt(a1 ? 1 : 0);
                    remote.transact(14, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int magSwiped() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    remote.transact(15, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] getTrackData(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    data.writeInt(a1);
                    remote.transact(16, data, reply, 0);
                    reply.readException();
                    // createByteArray allocates an array sized from the reply and returns null
                    // when the service wrote a null array.
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The binder given at construction; every call transacts on it, and asBinder returns
             * it.
             */
            public IBinder remote;
            
            public Proxy2(IBinder binder) {
                this.remote = binder;
            }
            
            @Override
            public IBinder asBinder() {
                // Proxy2 is not itself a Binder, so the remote binder stands for this interface.
                return this.remote;
            }
            
            @Override
            public int exchangeData(byte[] buffer, byte[] buffer1) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain1 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    // buffer lengths are sent; the service fills both buffers in the reply
                    if (buffer == null) {
                        // -1 marks a null array, the same marker writeByteArray uses.
                        obtain.writeInt(-1);
                    }
                    else {
                        obtain.writeInt(buffer.length);
                    }
                    if (buffer1 == null) {
                        obtain.writeInt(-1);
                    }
                    else {
                        obtain.writeInt(buffer1.length);
                    }
                    remote.transact(5, obtain, obtain1, 0);
                    obtain1.readException();
                    // The result comes first, then the two arrays in argument order.
                    final int int1 = obtain1.readInt();
                    obtain1.readByteArray(buffer);
                    obtain1.readByteArray(buffer1);
                    return int1;
                }
                finally {
                    obtain1.recycle();
                    obtain.recycle();
                }
            }
            
            @Override
            public int getReaderStatus() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            
            @Override
            public int getState() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            
            @Override
            public int getVersion() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    // Codes do not follow the order of the methods here: getVersion uses 4, while
                    // reset uses 3.
                    remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            
            @Override
            public byte[] readData(int n) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    obtain.writeInt(n);
                    remote.transact(8, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.createByteArray();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            
            @Override
            public void reset() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            
            @Override
            public int selectSlot(int n) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    obtain.writeInt(n);
                    remote.transact(6, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            
            @Override
            public int setEnabled(boolean b) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.melmerio.appsdk.api.cards.MAGHandler");
                    // true is sent as 1 and false as 0.
                    obtain.writeInt(b ? 1 : 0);
                    remote.transact(7, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
