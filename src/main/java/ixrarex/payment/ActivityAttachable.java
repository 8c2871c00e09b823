/*
 * A PaymentView2, typed by a TransactionView, that can also attach to an Activity.
 */
package ixrarex.payment;

import android.app.Activity;

public interface ActivityAttachable<T extends TransactionView> extends PaymentView2<T> {
    void attach(Activity activity);
}
