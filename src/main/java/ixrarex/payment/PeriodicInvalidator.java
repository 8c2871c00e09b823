/*
 * Redraws the view and then reposts itself on the view's handler with a delay of step
 * milliseconds, so it repeats until it is removed from that handler.
 */
package ixrarex.payment;

public class PeriodicInvalidator implements Runnable {

    public final LoadingView view;

    public PeriodicInvalidator(LoadingView loadingView) {
        view = loadingView;
    }

    @Override
    public void run() {
        view.invalidate();
        view.handler.postDelayed(this, view.step);
    }
}
