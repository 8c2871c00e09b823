/*
 * Forwards an activity result to DialogUtils.handleActivityResult, along with the card-read
 * action's callback and a TransactionMessage factory.
 */
package ixrarex.payment;

import android.content.Intent;

public final class ActivityResultHandler4 implements ActivityResultListener {

    public final ExternalAppCardReadAction action;

    public ActivityResultHandler4(ExternalAppCardReadAction action) {
        this.action = action;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The callback is read from the action when the result arrives, not when this handler is
        // built, so a callback set later is the one used.
        ActionCallback callback = this.action.callback;
        DialogUtils.handleActivityResult(requestCode, resultCode, data, Strings.fromNullable(callback, callback), TransactionMessage::new);
    }
}
