/*
 * Supplies the result of setting the IC card type through the Common library call, using fixed
 * byte arguments.
 */
package ixrarex.payment;

import com.melmerio.l2.Common;

public final class IcCardTypeSupplier implements Supplier2 {
    public static final IcCardTypeSupplier INSTANCE = new IcCardTypeSupplier();

    @Override
    public final Object get() {
        return Common.SetIcCardType_Api((byte) 3, (byte) 0);
    }
}
