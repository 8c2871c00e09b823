package ixrarex.payment;

import com.visa.SensoryBrandingCompletionHandler;
import com.visa.SensoryBrandingView;

/**
 * Wraps a call of view.animate with the handler, so it can be posted as a Runnable.
 */
public final class SensoryBrandingRunnable implements Runnable {

    public final SensoryBrandingView view;
    public final SensoryBrandingCompletionHandler handler;

    public SensoryBrandingRunnable(SensoryBrandingView view, SensoryBrandingCompletionHandler handler) {
        this.view = view;
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.view.animate(this.handler);
    }
}
