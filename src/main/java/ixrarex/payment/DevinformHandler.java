/*
 * Defines a device-information service reached over Android Binder: twelve calls return the
 * device's identity and version strings, getSETime returns a long value, and updateSystemTime
 * sends two strings and gets a boolean back. Stub.Proxy2 wraps the service's IBinder and
 * implements every call the same way: it fills a request Parcel starting with the interface
 * descriptor token, sends a synchronous transaction under its own code (1 to 12, in declaration
 * order), rethrows any exception the service wrote back and reads the result from the reply.
 * Callers build a Proxy2 from a binder they already hold, and asBinder gives that binder back.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The device service's handler behind the com.melmerio.appsdk.api.devinform.DevinformHandler descriptor. The engine
 * hands it out as a binder; the app only keeps the proxy.
 */
public interface DevinformHandler extends IInterface {

    /**
     * Each call below is a blocking round trip to the service, and a failed transaction surfaces
     * as RemoteException.
     */
    String getManufacturer() throws RemoteException;
    String getModel() throws RemoteException;
    String getSerialNo() throws RemoteException;
    String getRomVersion() throws RemoteException;
    String getFirmwareVersion() throws RemoteException;
    String getHardwareVersion() throws RemoteException;
    String getAndroidOSVersion() throws RemoteException;
    String getKernelVersion() throws RemoteException;
    String getICCID() throws RemoteException;
    String getIMSI() throws RemoteException;
    /**
     * Boxed in the signature, but Proxy2 reads a primitive long, so a value coming from the proxy
     * is never null.
     */
    Long getSETime() throws RemoteException;
    /**
     * a1 and a2 travel as two strings in that order, and the answer is true when the service
     * replies with a non-zero int.
     */
    Boolean updateSystemTime(String a1, String a2) throws RemoteException;

    /**
     * Abstract Binder base for the service side; it carries the client-side proxy as a nested
     * class.
     */
    public static abstract class Stub extends Binder implements DevinformHandler {

        /**
         * Client-side proxy around the remote binder.
         */
        public static class Proxy2 implements DevinformHandler {

            @Override
            public String getManufacturer() throws RemoteException {
                // Both parcels come from Android's pool and go back to it in the finally block,
                // whether the call returns or throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token lets the receiving side check that the call is meant for this
                    // interface before it reads any arguments.
                    data.writeInterfaceToken("com.melmerio.appsdk.api.devinform.DevinformHandler");
                    // Code 1 selects getManufacturer on the service side; flag 0 makes the call
                    // two-way and synchronous, so reply is filled when transact returns.
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception the service reported. Without it, the reply would
                    // begin with the exception header instead of the string.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getModel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.devinform.DevinformHandler");
                    // Code 2; apart from the code, this follows getManufacturer step for step.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getSerialNo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.devinform.DevinformHandler");
                    // Code 3, the serial number.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getRomVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.devinform.DevinformHandler");
                    // Code 4; the codes must match the service's numbering, and swapping two would
                    // return the wrong field without any error.
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getFirmwareVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.devinform.DevinformHandler");
                    // Code 5, the firmware version.
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getHardwareVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.devinform.DevinformHandler");
                    // Code 6, the hardware version.
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getAndroidOSVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.devinform.DevinformHandler");
                    // Code 7, the Android OS version as the service reports it.
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getKernelVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.devinform.DevinformHandler");
                    // Code 8, the kernel version.
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getICCID() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.devinform.DevinformHandler");
                    // Code 9; the result is null if the service writes a null string.
                    remote.transact(9, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getIMSI() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.devinform.DevinformHandler");
                    // Code 10, the last of the string getters.
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Long getSETime() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.devinform.DevinformHandler");
                    // Code 11; unlike the calls before it, the reply carries a long rather than a
                    // string.
                    remote.transact(11, data, reply, 0);
                    reply.readException();
                    // readLong returns a primitive, which is autoboxed into the Long result.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Boolean updateSystemTime(String a1, String a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.devinform.DevinformHandler");
                    // Arguments follow the token in the order the service reads them, so changing
                    // their order or count breaks the call.
                    data.writeString(a1);
                    data.writeString(a2);
                    // Code 12, the only call here that sends arguments.
                    remote.transact(12, data, reply, 0);
                    reply.readException();
                    // Booleans travel as ints, and any non-zero value counts as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The service's binder that carries every transaction of this proxy; the constructor
             * sets it.
             */
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than the proxy, so it can be passed on as is.
                return this.remote;
            }
        }
    }
}
