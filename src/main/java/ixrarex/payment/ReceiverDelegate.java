/*
 * Contract for objects that handle a broadcast intent with its context and expose the receiver's
 * pending result.
 */
package ixrarex.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public interface ReceiverDelegate {
    void handleIntent(Context context, Intent intent);

    BroadcastReceiver.PendingResult pendingResult();
}
