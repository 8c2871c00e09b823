package ixrarex.payment;

import android.os.Handler;

/**
 * Runs off the UI thread and posts the branding animation back through the handler of the thread
 * that started it; callback runs when the animation is over.
 */
public final class BrandingRunnable implements Runnable {
    public final SensoryBrandingHolder holder;
    public final Handler handler;
    public final Action2 callback;

    public BrandingRunnable(SensoryBrandingHolder holder, Handler handler, Action2 callback) {
        this.holder = holder;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        handler.post(new AnimateTask(holder, new SoundCallback() {
            @Override
            public void completed() {
                callback.perform();
            }
        }));
    }
}
