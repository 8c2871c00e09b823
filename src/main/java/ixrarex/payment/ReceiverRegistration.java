package ixrarex.payment;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * A broadcast receiver and the context it was registered on; UnregisterReceiverTask takes it off
 * that context again.
 */
public class ReceiverRegistration {
    public final Context context;
    public final BroadcastReceiver receiver;

    public ReceiverRegistration(Context context, BroadcastReceiver receiver) {
        this.context = context;
        this.receiver = receiver;
    }
}
