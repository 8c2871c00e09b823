package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The device service's handler behind the com.melmerio.appsdk.api.hsm.HsmHandler descriptor. The engine
 * hands it out as a binder; the app only keeps the proxy.
 */
public interface HsmHandler extends IInterface {

    public static abstract class Stub extends Binder implements HsmHandler {

        /**
         * Client-side proxy around the remote binder.
         */
        public static class Proxy2 implements HsmHandler {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
