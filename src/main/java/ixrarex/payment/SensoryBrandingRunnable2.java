/*
 * Calls animate(null) on the held SensoryBrandingView each time it runs, so that call can be
 * queued as a Runnable.
 */
package ixrarex.payment;

import com.visa.SensoryBrandingView;

public final class SensoryBrandingRunnable2 implements Runnable {
    public final SensoryBrandingView view;

    public SensoryBrandingRunnable2(SensoryBrandingView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.animate(null);
    }
}
