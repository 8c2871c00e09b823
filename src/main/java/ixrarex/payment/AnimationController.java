package ixrarex.payment;

import android.content.Context;

/**
 * Holds the branding animation of the payment screen; it is loaded off the main thread by the
 * task it is handed to, and the context gives it its resources.
 */
public class AnimationController {
    public final Context context;

    public AnimationController(Context context) {
        this.context = context;
    }
}
