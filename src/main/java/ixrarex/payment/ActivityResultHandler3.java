package ixrarex.payment;

import android.content.Intent;

public final class ActivityResultHandler3 implements ActivityResultListener {

    public final ExternalPaymentLauncher host;

    public ActivityResultHandler3(ExternalPaymentLauncher externalPaymentLauncher) {
        this.host = externalPaymentLauncher;
    }

    /**
     * Reads the host's navigator at call time and builds the result data as a
     * TransactionMessage.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ActionCallback navigator = this.host.navigator;
        DialogUtils.handleActivityResult(requestCode, resultCode, intent, Strings.fromNullable(navigator, navigator), TransactionMessage::new);
    }
}
