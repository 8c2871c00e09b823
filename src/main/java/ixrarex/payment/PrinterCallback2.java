/*
 * Declares no methods; only types printer callbacks as Android IInterface.
 */
package ixrarex.payment;

import android.os.IInterface;

public interface PrinterCallback2 extends IInterface {
}
