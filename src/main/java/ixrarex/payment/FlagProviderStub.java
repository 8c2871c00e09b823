/*
 * A binder stub base for the flag provider interface. asInterface returns the local implementation
 * when the binder belongs to this process and otherwise wraps the binder in a proxy.
 */
package ixrarex.payment;

import android.os.IBinder;
import android.os.IInterface;

public abstract class FlagProviderStub extends BinderStub implements FlagProvider {
    public FlagProviderStub() {
        super("com.google.android.gms.flags.IFlagProvider");
    }

    public static FlagProvider asInterface(IBinder iBinder) {
        // A null binder gives null and no proxy.
        if (iBinder == null) {
            return null;
        }

        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
        return iInterface instanceof FlagProvider ? (FlagProvider) iInterface : new FlagProviderProxy(iBinder);
    }


}
