/*
 * Binder proxy tagged with the Google Play services measurement IStringProvider interface
 * descriptor.
 */
package ixrarex.payment;

import android.os.IBinder;

public final class StringProviderProxy extends BinderProxy implements ServiceCallback2 {
    public StringProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IStringProvider");
    }
}
