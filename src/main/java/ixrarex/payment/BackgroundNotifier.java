package ixrarex.payment;

import android.content.Context;

/**
 * Tells the user that the application went to the background.
 */
public interface BackgroundNotifier {
    void showAppInBackgroundToast(Context context);
}
