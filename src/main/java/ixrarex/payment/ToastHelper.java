package ixrarex.payment;

import android.os.Handler;
import android.os.Looper;

/**
 * Shows long toasts for its owner, always from the main thread.
 */
public class ToastHelper {
    public final Object owner;

    public ToastHelper(Object owner) {
        this.owner = owner;
    }

    public void showToast(String message) {
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, message));
    }
}
