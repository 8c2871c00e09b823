package ixrarex.payment;

/**
 * Run when a WebViewFragment was given neither a URL nor HTML: there is nothing to show, so the
 * host goes back from the screen.
 */
public final class MissingContentAction implements Runnable {
    public final WebViewFragment fragment;

    public MissingContentAction(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.activity.onBackPressed();
    }
}
