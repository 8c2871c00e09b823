/*
 * Binder interface for a printer service: Stub is the local Binder side, and its Proxy2 holds a
 * remote IBinder that asBinder returns unchanged.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface PrinterService2 extends IInterface {
    abstract class Stub extends Binder implements PrinterService2 {

        public static final int DEFAULT_CODE = 0;

        public static class Proxy2 implements PrinterService2 {

            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
