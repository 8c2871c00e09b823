package ixrarex.payment;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The account accessor that a connection result hands back across a binder.
 */
public interface RemoteAccessor extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";

    final class Stub {
        private Stub() {
        }

        /**
         * @return the local accessor behind the binder, or a proxy of the remote binder; null for
         * a null binder
         */
        public static RemoteAccessor asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteAccessor) {
                return (RemoteAccessor) local;
            }
            return new Proxy(binder);
        }
    }

    /**
     * Two proxies are equal when they stand for the same binder.
     */
    final class Proxy implements RemoteAccessor {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Proxy && remote.equals(((Proxy) obj).remote);
        }

        @Override
        public int hashCode() {
            return remote.hashCode();
        }
    }
}
