package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The device service's handler behind the com.melmerio.appsdk.api.system.SystemHandler descriptor. The engine
 * hands it out as a binder; the app only keeps the proxy.
 */
public interface SystemHandler extends IInterface {

    public static abstract class Stub extends Binder implements SystemHandler {

        /**
         * Client-side proxy around the remote binder.
         */
        public static class Proxy2 implements SystemHandler {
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
