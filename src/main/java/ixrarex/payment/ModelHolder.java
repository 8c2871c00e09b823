package ixrarex.payment;

import android.app.Activity;

/**
 * What the app does when it leaves the foreground (ActivityLifecycleObserver.onActivityStopped):
 * the initializer DeviceMatcher picked is run on the activity being left.
 */
public final class ModelHolder {

    public final BackgroundModel model;

    public ModelHolder(ContextInitializer2 initializer) {
        this.model = new BackgroundModel(initializer);
    }

    public static final class BackgroundModel {
        public final ContextInitializer2 initializer;

        public BackgroundModel(ContextInitializer2 initializer) {
            this.initializer = initializer;
        }

        public void onBackground(Activity activity) {
            initializer.initialize(activity);
        }
    }
}
