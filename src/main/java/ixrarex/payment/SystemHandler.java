/*
 * Declares the Binder interface of a device system service: reboot and power off, version and
 * identity queries, secure element, flash and NVRAM storage, the beeper, silent package install
 * and removal, and system update. Proxy2 is the caller side. Each of its methods takes a request
 * parcel and a reply parcel from the pool and writes the interface descriptor token, then the
 * arguments in order. It makes a synchronous transact with a fixed code, rethrows any exception
 * the service wrote, then reads the result. The codes run from 1 to 40 in the order the methods
 * are declared, so the service must use the same numbering and argument layout. When a byte array
 * or list argument is not null, it is sent out and then overwritten with what the reply carries.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import java.util.ArrayList;
import android.os.Bundle;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The device service's handler behind the com.melmerio.appsdk.api.system.SystemHandler descriptor. The engine
 * hands it out as a binder; the app only keeps the proxy.
 */
public interface SystemHandler extends IInterface {

    /**
     * The order of these declarations matches the transaction codes Proxy2 sends, from 1 for
     * reboot to 40 for writeNvRamFile. Adding a method or moving one without renumbering both
     * sides sends calls to the wrong handler.
     */
    void reboot() throws RemoteException;
    void powerOff() throws RemoteException;
    Bundle getAllVersion() throws RemoteException;
    /**
     * Returns the service's int status. The proxy passes the string through unchanged, so the
     * service alone decides its format.
     */
    int setSystemTime(String a1) throws RemoteException;
    /**
     * The array goes out with the call and is then refilled from the reply. The caller must pass a
     * non-null array of the length the service writes back, or it gets no data, or an exception.
     */
    int writeFileToSe(String a1, byte[] a2, int a3, int a4) throws RemoteException;
    /**
     * The list is sent and then refilled in place, so after the call returns the caller reads the
     * result from the same list object.
     */
    int getFileListInSe(ArrayList<String> a1) throws RemoteException;
    int readFileFromSe(String a1, byte[] a2, int a3, int a4) throws RemoteException;
    int deleteFileInSe(String a1) throws RemoteException;
    int writeFlashData(int a1, byte[] a2) throws RemoteException;
    int readFlashData(int a1, byte[] a2) throws RemoteException;
    int deleteFlashData(int a1, int a2) throws RemoteException;
    String getRomVersion() throws RemoteException;
    Bundle getSystemInform() throws RemoteException;
    String getOtaVersion() throws RemoteException;
    String getImei() throws RemoteException;
    String getAndroidKernelVersion() throws RemoteException;
    String getHardwareVersion() throws RemoteException;
    String getFirmwareVersion() throws RemoteException;
    int getSmartPosId(byte[] a1) throws RemoteException;
    int setSmartPosId(byte[] a1) throws RemoteException;
    void beep(int a1) throws RemoteException;
    void beepWithFrequency(int a1, int a2) throws RemoteException;
    void stopBeep() throws RemoteException;
    String getMachineType() throws RemoteException;
    String readPosSn() throws RemoteException;
    void setBaseBroadcast(boolean a1) throws RemoteException;
    int isHandleOnBase() throws RemoteException;
    /**
     * The callback goes to the service as a binder object, so the service can call it from its own
     * process. This method itself returns nothing but a possible exception.
     */
    void silentInstallApk(String a1, String a2, ApkInstallResultCallback a3) throws RemoteException;
    void silentUninstallApk(String a1, ApkUninstallResultListener a2) throws RemoteException;
    Bundle getModuleSupport() throws RemoteException;
    String getCsn() throws RemoteException;
    int checkModuleStatus(int a1) throws RemoteException;
    String getRootCertName() throws RemoteException;
    String getRootCertVersion() throws RemoteException;
    /**
     * The Bundle goes out behind a presence flag, and the reply's int becomes the boolean.
     */
    boolean setSystemFunction(Bundle a1) throws RemoteException;
    Intent getHwMaintainIntent() throws RemoteException;
    Intent getHwDetectionIntent() throws RemoteException;
    int updateSystem(String a1, SystemUpdateService a2) throws RemoteException;
    int readNvRamFile(int a1, byte[] a2, int a3) throws RemoteException;
    int writeNvRamFile(int a1, byte[] a2, int a3) throws RemoteException;

    /**
     * Abstract Binder base for an in-process implementation of this interface. A caller in another
     * process wraps the service's binder in the nested Proxy2 instead.
     */
    public static abstract class Stub extends Binder implements SystemHandler {

        /**
         * Client-side proxy around the remote binder.
         */
        public static class Proxy2 implements SystemHandler {

            /**
             * Every proxy method shares this shape. The finally block recycles both pooled parcels
             * even when transact or readException throws, so a failed call does not leak them.
             * Void calls still wait for the reply, because readException is what turns a failure
             * on the service side into an exception here.
             */
            @Override
            public void reboot() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Written first, before any argument, so the service can check that the parcel
                    // belongs to this interface before it reads the rest.
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    // Code 1. Flags 0 make the call synchronous: transact returns only once the
                    // reply parcel has been filled.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 2. Same shape as reboot: no arguments, and no result beyond a possible
             * exception.
             */
            @Override
            public void powerOff() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle getAllVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    // The service writes a non-zero int before a present Bundle and a zero for
                    // none, so a zero flag gives null rather than an empty Bundle. The flag must
                    // be read first.
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setSystemTime(String a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    // Code 4. A null string is written with a null marker, so the service receives
                    // null rather than an empty string.
                    data.writeString(a1);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 5. The arguments go out as the string, the array, then the two ints, and the
             * service reads them in that order; swapping two writes would hand it the wrong
             * values.
             */
            @Override
            public int writeFileToSe(String a1, byte[] a2, int a3, int a4) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeString(a1);
                    data.writeByteArray(a2);
                    data.writeInt(a3);
                    data.writeInt(a4);
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    // The int status is read before the array because the reply carries them in
                    // that order; reading the array first would misread both.
                    int result = reply.readInt();
                    if (a2 != null) {
                        // readByteArray copies into the caller's existing array and throws when
                        // the reply's length differs from it. A null array skips this read, and
                        // the caller then gets only the status.
                        reply.readByteArray(a2);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 6. The list goes out as a string list, and the int status comes back ahead of
             * the refilled list.
             */
            @Override
            public int getFileListInSe(ArrayList<String> a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeStringList(a1);
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a1 != null) {
                        // readStringList makes the caller's list match the reply, replacing,
                        // adding or removing entries. Strings the caller put in survive only if
                        // the service sends them back.
                        reply.readStringList(a1);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 7, marshalled the same way as writeFileToSe. The data arrives by being copied
             * into the array the caller allocated, not as a new array.
             */
            @Override
            public int readFileFromSe(String a1, byte[] a2, int a3, int a4) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeString(a1);
                    data.writeByteArray(a2);
                    data.writeInt(a3);
                    data.writeInt(a4);
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a2 != null) {
                        reply.readByteArray(a2);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 8. Only the string goes out, and only the int status comes back.
             */
            @Override
            public int deleteFileInSe(String a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeString(a1);
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 9. Here the int is written before the array, the reverse of the file calls, and
             * the array is again refilled from the reply after the status.
             */
            @Override
            public int writeFlashData(int a1, byte[] a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeInt(a1);
                    data.writeByteArray(a2);
                    remote.transact(9, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a2 != null) {
                        reply.readByteArray(a2);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 10, with the same layout as writeFlashData. With a null array the status still
             * comes back, but no data can reach the caller.
             */
            @Override
            public int readFlashData(int a1, byte[] a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeInt(a1);
                    data.writeByteArray(a2);
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a2 != null) {
                        reply.readByteArray(a2);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 11. The two ints go out in argument order, and the int status is the whole
             * reply.
             */
            @Override
            public int deleteFlashData(int a1, int a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    remote.transact(11, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 12. This is the first of several queries that send only the token and read back
             * one string, which is null if the service wrote a null marker.
             */
            @Override
            public String getRomVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(12, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 13. The Bundle is built from the reply only when the presence flag ahead of it
             * is non-zero; otherwise the result is null.
             */
            @Override
            public Bundle getSystemInform() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(13, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 14. Same token-only request and single-string reply as getRomVersion.
             */
            @Override
            public String getOtaVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(14, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 15. Another single-string query; the proxy does not check or reformat the value
             * it returns.
             */
            @Override
            public String getImei() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(15, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 16. Single-string query, shaped like the other version getters.
             */
            @Override
            public String getAndroidKernelVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(16, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 17. Single-string query.
             */
            @Override
            public String getHardwareVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(17, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 18. Single-string query; the last of the version getters that sit next to each
             * other.
             */
            @Override
            public String getFirmwareVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(18, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 19. An out-style call: the caller passes a buffer, the service's bytes replace
             * its contents, and the int is the status.
             */
            @Override
            public int getSmartPosId(byte[] a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeByteArray(a1);
                    remote.transact(19, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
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
             * Code 20. Although this call sets a value, the array is still read back from the
             * reply after the status, so the reply must carry an array of the same length, or the
             * call throws.
             */
            @Override
            public int setSmartPosId(byte[] a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeByteArray(a1);
                    remote.transact(20, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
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
             * Code 21. The int is forwarded unchanged, and its meaning is up to the service.
             */
            @Override
            public void beep(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeInt(a1);
                    remote.transact(21, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 22. The two ints go out in argument order, and only a possible exception comes
             * back.
             */
            @Override
            public void beepWithFrequency(int a1, int a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeInt(a1);
                    data.writeInt(a2);
                    remote.transact(22, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 23. Token only, with no result.
             */
            @Override
            public void stopBeep() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(23, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 24. Single-string query.
             */
            @Override
            public String getMachineType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(24, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 25. Single-string query.
             */
            @Override
            public String readPosSn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(25, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setBaseBroadcast(boolean a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    // Code 26. The boolean travels as an int, 1 for true and 0 for false, and the
                    // service must decode it the same way.
                    data.writeInt(a1 ? 1 : 0);
                    remote.transact(26, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 27. The answer stays an int rather than a boolean, so every value the service
             * returns reaches the caller as it is.
             */
            @Override
            public int isHandleOnBase() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(27, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 28. The two strings go out in argument order, followed by the callback.
             */
            @Override
            public void silentInstallApk(String a1, String a2, ApkInstallResultCallback a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeString(a1);
                    data.writeString(a2);
                    // The callback goes across as its binder, or as a null binder when none is
                    // given. The service receives a handle it can call back into.
                    data.writeStrongBinder(a3 != null ? a3.asBinder() : null);
                    remote.transact(28, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 29. The string is followed by the listener's binder, or a null binder.
             */
            @Override
            public void silentUninstallApk(String a1, ApkUninstallResultListener a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeString(a1);
                    data.writeStrongBinder(a2 != null ? a2.asBinder() : null);
                    remote.transact(29, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 30. The Bundle reply uses the same presence flag as getAllVersion.
             */
            @Override
            public Bundle getModuleSupport() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(30, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 31. Single-string query.
             */
            @Override
            public String getCsn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(31, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 32. The int goes out and the int status comes back.
             */
            @Override
            public int checkModuleStatus(int a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeInt(a1);
                    remote.transact(32, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 33. Single-string query.
             */
            @Override
            public String getRootCertName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(33, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 34. Single-string query.
             */
            @Override
            public String getRootCertVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(34, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setSystemFunction(Bundle a1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    // Mirrors the reply convention: a 1 followed by the Bundle, or a lone 0 for
                    // null, so the service can tell a missing Bundle from an empty one.
                    if (a1 != null) {
                        data.writeInt(1);
                        a1.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(35, data, reply, 0);
                    reply.readException();
                    // Any non-zero int in the reply counts as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 36. A zero flag means no Intent and gives null, and the Intent is read only
             * after a non-zero flag.
             */
            @Override
            public Intent getHwMaintainIntent() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(36, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Intent.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 37. Same flagged Intent reply as getHwMaintainIntent.
             */
            @Override
            public Intent getHwDetectionIntent() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    remote.transact(37, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Intent.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 38. The string goes out, then the update object as a binder, or a null binder.
             */
            @Override
            public int updateSystem(String a1, SystemUpdateService a2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeString(a1);
                    data.writeStrongBinder(a2 != null ? a2.asBinder() : null);
                    remote.transact(38, data, reply, 0);
                    reply.readException();
                    // The int status is read once transact has returned with the reply.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 39. The layout is int, array, int, and the array is refilled from the reply
             * after the status, like the flash calls.
             */
            @Override
            public int readNvRamFile(int a1, byte[] a2, int a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeInt(a1);
                    data.writeByteArray(a2);
                    data.writeInt(a3);
                    remote.transact(39, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a2 != null) {
                        reply.readByteArray(a2);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 40, the highest code in use. Same layout as readNvRamFile, including the array
             * copied back from the reply.
             */
            @Override
            public int writeNvRamFile(int a1, byte[] a2, int a3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melmerio.appsdk.api.system.SystemHandler");
                    data.writeInt(a1);
                    data.writeByteArray(a2);
                    data.writeInt(a3);
                    remote.transact(40, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    if (a2 != null) {
                        reply.readByteArray(a2);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The service's binder; every proxy call goes through its transact. The field is
             * public and not final, so replacing it redirects all later calls.
             */
            public IBinder remote;

            /**
             * Stores the binder without checking it; nothing here checks that it belongs to this
             * interface.
             */
            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Returns the wrapped remote binder, so passing this proxy on as a binder hands over
             * the same remote object.
             */
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
