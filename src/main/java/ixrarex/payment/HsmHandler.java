/*
 * Declares a binder interface of fifteen remote calls, named for certificate, key pair, random,
 * cipher and key store work, plus a client proxy that turns each call into one Parcel transaction.
 * Each proxy method obtains a request and a reply parcel, writes the interface token and then its
 * arguments in parameter order, transacts with its own code, rethrows any remote exception, reads
 * the result and recycles both parcels. Calls that take a byte array read that array back after
 * the result, so the service can overwrite the caller's buffer. The proxy keeps no state besides
 * the remote binder.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The device service's handler behind the com.melmerio.appsdk.api.hsm.HsmHandler descriptor. The engine
 * hands it out as a binder; the app only keeps the proxy.
 */
public interface HsmHandler extends IInterface {

    /**
     * Each method here maps to one transaction code, counted from 1 in declaration order up to 15
     * for resetKeyStore; the proxy and the service must agree on this numbering and on the order
     * of each call's arguments.
     */
    String[] queryCertificates(int a1) throws RemoteException;
    boolean deleteCertificate(int a1, String a2) throws RemoteException;
    byte[] getCertificate(int a1, String a2, int a3) throws RemoteException;
    boolean injectRootCertificate(int a1, String a2, byte[] a3, int a4) throws RemoteException;
    boolean injectPrivateKey(byte[] a1, int a2) throws RemoteException;
    boolean injectPublicKeyCertificate(String a1, String a2, byte[] a3, int a4) throws RemoteException;
    byte[] generateRandom(int a1) throws RemoteException;
    byte[] generateCsr(String a1, Bundle a2) throws RemoteException;
    boolean generateKeyPair(String a1, int a2, int a3) throws RemoteException;
    byte[] encrypt(int a1, String a2, byte[] a3) throws RemoteException;
    byte[] decrypt(int a1, String a2, byte[] a3) throws RemoteException;
    boolean deleteKeyPair(String a1) throws RemoteException;
    long getFreeSpace() throws RemoteException;
    boolean isTampered() throws RemoteException;
    void resetKeyStore() throws RemoteException;

    /**
     * As both a Binder and an HsmHandler, a concrete subclass can act as the receiving side of
     * this interface, while the nested proxy is the caller's side.
     */
    public static abstract class Stub extends Binder implements HsmHandler {

        /**
         * Client-side proxy around the remote binder.
         */
        public static class Proxy2 implements HsmHandler {

            /**
             * Code 1 carries the token and then a1. Parcels come from Android's pool and are
             * recycled in finally whatever transact or readException throws. readException
             * rethrows an exception the service wrote, so the string array is read only from a
             * clean reply.
             */
            @Override
            public String[] queryCertificates(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first because the receiving side checks it before
                    // reading any argument, and a mismatch fails the call.
                    data.writeInterfaceToken("com.melmerio.appsdk.api.hsm.HsmHandler");
                    data.writeInt(a1);
                    // Flags 0 make this a two-way call that blocks until the service has written
                    // its reply; if the remote process has died, transact throws a
                    // RemoteException.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.createStringArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 2 sends an int and then a string; the boolean comes back as an int, and any
             * nonzero value reads as true.
             */
            @Override
            public boolean deleteCertificate(int a1, String a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.hsm.HsmHandler");
                    data.writeInt(a1);
                    data.writeString(a2);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 3 writes int, string, int in parameter order; createByteArray returns null if
             * the service wrote a null array.
             */
            @Override
            public byte[] getCertificate(int a1, String a2, int a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.hsm.HsmHandler");
                    data.writeInt(a1);
                    data.writeString(a2);
                    data.writeInt(a3);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 4 passes a3 both ways: after the boolean result the service writes the array
             * back, and readByteArray copies it into the caller's a3.
             */
            @Override
            public boolean injectRootCertificate(int a1, String a2, byte[] a3, int a4) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.hsm.HsmHandler");
                    data.writeInt(a1);
                    data.writeString(a2);
                    data.writeByteArray(a3);
                    data.writeInt(a4);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    boolean result = reply.readInt() != 0;
                    // The copy back is skipped for a null array; readByteArray throws if the
                    // returned length differs from a3's, so the service must send back an array of
                    // the same size.
                    if (a3 != null) {
                        reply.readByteArray(a3);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 5 follows the same in-and-out pattern: array and int out, then the boolean
             * result, then a1 overwritten with the service's copy.
             */
            @Override
            public boolean injectPrivateKey(byte[] a1, int a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.hsm.HsmHandler");
                    data.writeByteArray(a1);
                    data.writeInt(a2);
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    boolean result = reply.readInt() != 0;
                    if (a1 != null) {
                        reply.readByteArray(a1);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 6 sends two strings, the array and an int; the reply holds the result first and
             * a3's returned contents second, the order of the reads here.
             */
            @Override
            public boolean injectPublicKeyCertificate(String a1, String a2, byte[] a3, int a4) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.hsm.HsmHandler");
                    data.writeString(a1);
                    data.writeString(a2);
                    data.writeByteArray(a3);
                    data.writeInt(a4);
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                    boolean result = reply.readInt() != 0;
                    if (a3 != null) {
                        reply.readByteArray(a3);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 7 sends a single int and reads back a byte array.
             */
            @Override
            public byte[] generateRandom(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.hsm.HsmHandler");
                    data.writeInt(a1);
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 8 sends a string and an optional Bundle and reads back a byte array.
             */
            @Override
            public byte[] generateCsr(String a1, Bundle a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.hsm.HsmHandler");
                    data.writeString(a1);
                    // A nullable Bundle travels behind a presence flag: 1 followed by the bundle's
                    // own parcel form, or just 0 for null, so the receiver knows whether a bundle
                    // follows.
                    if (a2 != null) {
                        data.writeInt(1);
                        a2.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 9 writes a string and then two ints; a nonzero reply int reads as true.
             */
            @Override
            public boolean generateKeyPair(String a1, int a2, int a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.hsm.HsmHandler");
                    data.writeString(a1);
                    data.writeInt(a2);
                    data.writeInt(a3);
                    remote.transact(9, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 10: the returned array is read before a3's updated contents; swapping those two
             * reads would mix up the result and the copied-back input.
             */
            @Override
            public byte[] encrypt(int a1, String a2, byte[] a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.hsm.HsmHandler");
                    data.writeInt(a1);
                    data.writeString(a2);
                    data.writeByteArray(a3);
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    byte[] result = reply.createByteArray();
                    if (a3 != null) {
                        reply.readByteArray(a3);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 11 has the same layout as encrypt: int, string and array out, result array
             * back, then a3 refilled when it is not null.
             */
            @Override
            public byte[] decrypt(int a1, String a2, byte[] a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.hsm.HsmHandler");
                    data.writeInt(a1);
                    data.writeString(a2);
                    data.writeByteArray(a3);
                    remote.transact(11, data, reply, 0);
                    reply.readException();
                    byte[] result = reply.createByteArray();
                    if (a3 != null) {
                        reply.readByteArray(a3);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 12 sends a single string and reads a boolean as a nonzero int.
             */
            @Override
            public boolean deleteKeyPair(String a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.hsm.HsmHandler");
                    data.writeString(a1);
                    remote.transact(12, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 13 sends only the token and reads one 64-bit value.
             */
            @Override
            public long getFreeSpace() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.hsm.HsmHandler");
                    remote.transact(13, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 14 sends only the token; a nonzero reply int reads as true.
             */
            @Override
            public boolean isTampered() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.hsm.HsmHandler");
                    remote.transact(14, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 15 returns nothing, but readException still runs, so a failure on the service
             * side surfaces here as an exception.
             */
            @Override
            public void resetKeyStore() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.hsm.HsmHandler");
                    remote.transact(15, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Every call is transacted on this binder, which may belong to another process.
             */
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Returns the wrapped binder, so the proxy can be passed on or compared through its
             * underlying binder.
             */
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
