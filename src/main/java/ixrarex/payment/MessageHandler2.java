/*
 * Handler subclass that only passes a looper and an optional callback to Handler's constructors.
 */
package ixrarex.payment;

import android.os.Handler;
import android.os.Looper;

public class MessageHandler2 extends Handler {

    public MessageHandler2(Looper looper) {
        super(looper);
    }

    public MessageHandler2(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
