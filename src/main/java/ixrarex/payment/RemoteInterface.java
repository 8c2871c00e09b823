/*
 * Extends Android's IInterface without adding any methods.
 */
package ixrarex.payment;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
