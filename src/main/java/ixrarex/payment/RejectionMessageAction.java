package ixrarex.payment;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows the MIR kernel's offline rejection message (the masked KVR value) on the kernel's
 * activity; MirKernel runs it on that activity's UI thread.
 */
public class RejectionMessageAction implements Runnable {
    public final MirKernel kernel;
    public final String message;

    public RejectionMessageAction(MirKernel kernel, String message) {
        this.kernel = kernel;
        this.message = message;
    }

    @Override
    public void run() {
        // The activity may be gone by the time this runs; then there is nowhere to show it.
        Activity activity = ((ActivityMarker) kernel.activityRef).activityReference.get();
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
