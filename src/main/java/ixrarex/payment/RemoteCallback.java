/*
 * Binder interface that declares nothing beyond IInterface's asBinder.
 */
package ixrarex.payment;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {

}
