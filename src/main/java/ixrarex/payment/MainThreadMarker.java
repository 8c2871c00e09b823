package ixrarex.payment;

import android.os.Handler;
import android.os.Looper;

/**
 * A view marker whose updates are posted to the main thread through its handler.
 */
public class MainThreadMarker implements Marker {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CallbackMarker2 view;

    public MainThreadMarker(CallbackMarker2 view) {
        this.view = view;
    }
}
