package ixrarex.payment;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity a kernel shows its messages on (MirKernel), held weakly so the kernel does not keep
 * a finished screen alive.
 */
public class ActivityMarker implements MarkerContract {
    public final WeakReference<Activity> activityReference;

    public ActivityMarker(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }
}
