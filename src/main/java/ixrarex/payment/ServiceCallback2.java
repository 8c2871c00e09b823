/*
 * A binder interface that adds no methods of its own to IInterface.
 */
package ixrarex.payment;

import android.os.IInterface;

public interface ServiceCallback2 extends IInterface {
}
