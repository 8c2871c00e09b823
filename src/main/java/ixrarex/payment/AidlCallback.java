/*
 * Binder interface that declares no remote calls of its own; its Stub nests Proxy2, which only
 * stores the remote IBinder and returns it from asBinder.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IInterface;

public interface AidlCallback extends IInterface {
    abstract class Stub extends Binder implements AidlCallback {
        public static final int DEFAULT_CODE = 0;

        public static class Proxy2 implements AidlCallback {
            public android.os.IBinder remote;
            public Proxy2(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }
        }
    }
}
