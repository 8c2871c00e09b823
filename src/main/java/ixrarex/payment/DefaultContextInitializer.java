package ixrarex.payment;

import android.content.Context;

/**
 * On a phone (a device DeviceMatcher does not know) the user is told when the app has gone to
 * the background (ModelHolder runs this on the activity being left).
 */
public final class DefaultContextInitializer implements ContextInitializer2 {

    public final BackgroundNotifier notifier = new ToastNotifier();

    @Override
    public void initialize(Context context) {
        notifier.showAppInBackgroundToast(context);
    }
}
