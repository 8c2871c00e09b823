/*
 * Binder interface that declares no calls of its own. Its abstract Stub is a Binder and can
 * receive transactions, and Proxy2 only wraps a remote IBinder and returns it from asBinder.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface CardCallbackService extends IInterface {

    abstract class Stub extends Binder implements CardCallbackService {
        public static final int CODE = 0;

        public static class Proxy2 implements CardCallbackService {
            public IBinder remote;

            public Proxy2(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
