/*
 * Shows a long toast with the stored message, taking the context from the host's owner, which must
 * be a ContextHolder; run it on a thread with a Looper.
 */
package ixrarex.payment;

import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final ToastHelper  host;
    public final String message;

    public ToastRunnable(ToastHelper host, String message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(((ContextHolder) host.owner).context, message, Toast.LENGTH_LONG).show();
    }
}
