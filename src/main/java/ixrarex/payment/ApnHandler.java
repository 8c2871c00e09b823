/*
 * Declares a binder interface of seventeen APN operations on ApnInfo2 entries and provides Proxy2,
 * the caller-side implementation that turns each call into one synchronous transaction on a
 * wrapped IBinder. Every proxy method follows the same sequence: obtain a request and a reply
 * Parcel, write the interface token, write the arguments, transact with a fixed code, rethrow any
 * remote exception through readException, decode the reply, and recycle both parcels in finally.
 * The receiving side must use the same token and codes and read and write values in exactly the
 * same order, or values are misread.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ApnHandler extends IInterface {
    int addApn(ApnInfo2 info) throws RemoteException;

    int removeApn(String apn) throws RemoteException;

    int updateApn(String apn, ApnInfo2 info) throws RemoteException;

    boolean hasApn(String apn, String op) throws RemoteException;

    boolean getApnId(String apn, String op) throws RemoteException;

    int getApnCount() throws RemoteException;

    List<ApnInfo2> getApnList() throws RemoteException;

    ApnInfo2 getDefaultApn() throws RemoteException;

    boolean isEnabled(int id) throws RemoteException;

    int getStatus(int id) throws RemoteException;

    int selectApn(String a1) throws RemoteException;
    void apnOpen() throws RemoteException;
    List<ApnInfo2> getAllApns() throws RemoteException;
    int deleteApn(String a1, String a2) throws RemoteException;
    boolean deleteApnById(int a1) throws RemoteException;
    ApnInfo2 getPreferApn() throws RemoteException;
    int setDefaultApn(int a1) throws RemoteException;

    /**
     * Abstract binder base type that hosts the client proxy Proxy2.
     */
    abstract class Stub extends Binder implements ApnHandler {
        public static final int DEFAULT_CODE = 0;

        /**
         * Client proxy over a remote IBinder; every transact passes flags 0, not one-way, so each
         * call blocks until the service replies, and the codes 1 to 17 are each bound to exactly
         * one method.
         */
        public static class Proxy2 implements ApnHandler {

            /**
             * Code 11: sends the string (null is written as a null string) and returns the int the
             * service writes back.
             */
            @Override
            public int selectApn(String a1) throws RemoteException {
                // Parcels come from a shared pool; both are handed back in finally even when
                // transact or readException throws, so neither may be touched after the method
                // returns.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    data.writeString(a1);
                    remote.transact(11, data, reply, 0);
                    // readException has to come first: it consumes the reply header and rethrows
                    // an exception raised by the service before any result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 12, with no arguments and no result; the call still waits for the reply, so a
             * remote exception surfaces here.
             */
            @Override
            public void apnOpen() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    remote.transact(12, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 13: the reply is a length-prefixed typed list built with ApnInfo2.CREATOR;
             * Parcel returns null instead of a list when the written length is negative.
             */
            @Override
            public List<ApnInfo2> getAllApns() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    remote.transact(13, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArrayList(ApnInfo2.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 14: the two strings are written in argument order, a1 then a2, and the reply
             * holds one int.
             */
            @Override
            public int deleteApn(String a1, String a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    data.writeString(a1);
                    data.writeString(a2);
                    remote.transact(14, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 15: the reply int is read as a boolean, so 0 gives false and any other value, 1
             * or -1, gives true.
             */
            @Override
            public boolean deleteApnById(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    data.writeInt(a1);
                    remote.transact(15, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 16: a leading int flags whether an entry follows; 0 returns null without
             * reading further, and a non-zero flag builds the entry from the rest of the reply.
             */
            @Override
            public ApnInfo2 getPreferApn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    remote.transact(16, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ApnInfo2.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 17: sends the int argument as is and returns the service's int unchanged.
             */
            @Override
            public int setDefaultApn(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    data.writeInt(a1);
                    remote.transact(17, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Binder of the service; every call goes through it and asBinder hands it back, so it
             * must be non-null before any call.
             */
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Code 2: marshals the entry as a presence flag of 1 followed by its fields, so info
             * must not be null, because writeToParcel on null throws NullPointerException before
             * anything is sent.
             */
            @Override
            public int addApn(ApnInfo2 info) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                int _result;
                try {
                    __data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    __data.writeInt(1);
                    info.writeToParcel(__data, 0);
                    remote.transact(2, __data, __reply, 0);
                    __reply.readException();
                    // Reply layout after the exception header is the result int, then a flag, then
                    // the possibly updated entry; the result must be read before the flag or every
                    // later value shifts.
                    _result = __reply.readInt();
                    // the service may send the entry back with updated values
                    if (0 != __reply.readInt()) {
                        // Overwrites the caller's own object in place, so the argument passed in
                        // may hold different values after the call.
                        info.readFromParcel(__reply);
                    }
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
                return _result;


            }

            /**
             * Code 1: no arguments, and the count is the single int in the reply.
             */
            @Override
            public int getApnCount() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                int result;
                try {
                    __data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");


                    remote.transact(1, __data, __reply, 0);
                    __reply.readException();
                    result = __reply.readInt();

                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
                return result;
            }

            /**
             * Code 5: one string argument and an int result.
             */
            @Override
            public int removeApn(String apn) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                int result;
                try {
                    __data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    __data.writeString(apn);
                    remote.transact(5, __data, __reply, 0);
                    __reply.readException();
                    result = __reply.readInt();

                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
                return result;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Code 4: same layout as addApn, with the key string written before the flagged entry;
             * info must be non-null and may be refreshed in place from the reply.
             */
            @Override
            public int updateApn(String apn, ApnInfo2 info) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                int result;
                try {
                    __data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    __data.writeString(apn);
                    __data.writeInt(1);
                    info.writeToParcel(__data, 0);
                    remote.transact(4, __data, __reply, 0);
                    __reply.readException();
                    result = __reply.readInt();
                    if (0 != __reply.readInt()) {
                        info.readFromParcel(__reply);
                    }
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
                return result;
            }

            /**
             * Code 8: same flagged decoding as getPreferApn, returning null when the flag int is
             * 0.
             */
            @Override
            public ApnInfo2 getDefaultApn() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                ApnInfo2 _result;
                try {
                    __data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    remote.transact(8, __data, __reply, 0);
                    __reply.readException();
                    _result = 0 != __reply.readInt()
                            ? ApnInfo2.CREATOR.createFromParcel(__reply) : null;
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
                return _result;
            }

            /**
             * Code 9: the id int goes in, and a non-zero reply int means true.
             */
            @Override
            public boolean isEnabled(int id) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                boolean result;
                try {
                    __data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    __data.writeInt(id);
                    remote.transact(9, __data, __reply, 0);
                    __reply.readException();
                    result = 0 != __reply.readInt();

                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
                return result;
            }

            /**
             * Code 10: returns the raw status int; the proxy does not interpret it.
             */
            @Override
            public int getStatus(int id) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                int result;
                try {
                    __data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    __data.writeInt(id);
                    remote.transact(10, __data, __reply, 0);
                    __reply.readException();
                    result = __reply.readInt();

                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
                return result;
            }

            /**
             * Code 6: writes apn then op and decodes the reply int as a boolean, with 0 meaning
             * false.
             */
            @Override
            public boolean getApnId(String apn, String op) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                boolean result;
                try {
                    __data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    __data.writeString(apn);
                    __data.writeString(op);
                    remote.transact(6, __data, __reply, 0);
                    __reply.readException();
                    result = __reply.readInt() != 0;
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
                return result;
            }

            /**
             * Code 3: same argument order, apn before op, and the same zero rule; swapping the two
             * writes would change what the service receives.
             */
            @Override
            public boolean hasApn(String apn, String op) throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                boolean result;
                try {
                    __data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    __data.writeString(apn);
                    __data.writeString(op);
                    remote.transact(3, __data, __reply, 0);
                    __reply.readException();
                    result = 0 != __reply.readInt();
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
                return result;
            }

            /**
             * Code 7: decoded like getAllApns, so a negative length on the wire becomes null
             * rather than an empty list.
             */
            @Override
            public List<ApnInfo2> getApnList() throws RemoteException {
                Parcel __data = Parcel.obtain();
                Parcel __reply = Parcel.obtain();
                List<ApnInfo2> result;
                try {
                    __data.writeInterfaceToken("com.melmerio.appsdk.api.common.ApnHandler");
                    remote.transact(7, __data, __reply, 0);
                    __reply.readException();
                    result = __reply.createTypedArrayList(ApnInfo2.CREATOR);
                } finally {
                    __reply.recycle();
                    __data.recycle();
                }
                return result;
            }
        }
    }
}
