/*
 * Binder interface for a display and LED service. The interface lists the calls, and the nested
 * Stub.Proxy2 turns each call into a synchronous transaction on a remote IBinder. Each proxy
 * method writes the interface token and its int arguments into a pooled Parcel and sends it under
 * a fixed transaction code. It then rethrows any exception the remote side reported and reads one
 * int as the result, treating nonzero as true for the boolean calls. Both parcels are recycled
 * whether the call succeeds or throws.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LcdHandler extends IInterface {

    /**
     * Sent as transaction code 3 with row written before col; the int reply is returned unchanged.
     */
    int setCursorPosition(int row, int col) throws RemoteException;

    /**
     * Sent as transaction code 2 with the line number as the only argument.
     */
    int clearLine(int line) throws RemoteException;

    /**
     * Sent as transaction code 1; the proxy implementation names this argument mode.
     */
    int getDisplayMode(int feature) throws RemoteException;

    /**
     * Sent as transaction code 4; true when the service replies with any nonzero int.
     */
    boolean isSupported(int feature) throws RemoteException;

    /**
     * The LED calls use codes 5 to 8 in declaration order: off, on, ledOper with two ints, and
     * status.
     */
    int ledLightOff(int a1) throws RemoteException;
    int ledLightOn(int a1) throws RemoteException;
    int ledOper(int a1, int a2) throws RemoteException;
    boolean ledGetStatus(int a1) throws RemoteException;

    /**
     * Abstract Binder base that holds the client-side Proxy2.
     */
    abstract class Stub extends Binder implements LcdHandler {

        public static final int firstCode = 0;

        /**
         * Client-side view of the service. It wraps an IBinder and blocks in transact until the
         * reply arrives, because flags 0 make each call a two-way call.
         */
        public static class Proxy2 implements LcdHandler {

            @Override
            public int ledLightOff(int a1) throws RemoteException {
                // Parcels come from Parcel.obtain's pool and must be recycled after use. The
                // finally block does this even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must equal the descriptor the receiving side checks, or that side
                    // refuses the call.
                    data.writeInterfaceToken("com.melmerio.appsdk.api.lcd.LcdHandler");
                    data.writeInt(a1);
                    // Code 5 selects ledLightOff on the remote side. Every code here must match
                    // the service's dispatch, because the layout of the arguments is implied only
                    // by the code.
                    remote.transact(5, data, reply, 0);
                    // readException rethrows an exception that the service wrote into the reply,
                    // so the int result is read only after a successful call.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int ledLightOn(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.lcd.LcdHandler");
                    data.writeInt(a1);
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int ledOper(int a1, int a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.lcd.LcdHandler");
                    data.writeInt(a1);
                    // The service reads arguments in the order they were written, so a1 must go
                    // before a2.
                    data.writeInt(a2);
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean ledGetStatus(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.lcd.LcdHandler");
                    data.writeInt(a1);
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    // Booleans travel as ints, so any nonzero reply reads as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Binder of the service. asBinder also returns it, so the framework can identify which
             * remote object this proxy talks to.
             */
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int setCursorPosition(int row, int col) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.lcd.LcdHandler");
                    // row goes before col; swapping these writes would swap the coordinates the
                    // service reads.
                    data.writeInt(row);
                    data.writeInt(col);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int clearLine(int line) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.lcd.LcdHandler");
                    data.writeInt(line);
                    // Each of the eight calls uses a distinct code from 1 to 8, so reusing a code
                    // would route a call to the wrong remote method.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getDisplayMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.lcd.LcdHandler");
                    data.writeInt(mode);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSupported(int function) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.lcd.LcdHandler");
                    data.writeInt(function);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
