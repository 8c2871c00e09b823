/*
 * Declares no methods; only types the printer service as IInterface.
 */
package ixrarex.payment;

import android.os.IInterface;

public interface PrinterService extends IInterface {
}
