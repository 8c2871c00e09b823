package ixrarex.payment;

import android.webkit.SslErrorHandler;

/**
 * The user's answer to a web page's certificate error: stops loading the page.
 */
public class CancelCallback implements Runnable {
    public final DefaultWebViewPresenter listener;
    public final SslErrorHandler handler;

    public CancelCallback(DefaultWebViewPresenter listener, SslErrorHandler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.cancel();
    }
}
