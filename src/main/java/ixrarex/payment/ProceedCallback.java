package ixrarex.payment;

import android.webkit.SslErrorHandler;

/**
 * The user's answer to a web page's certificate error: goes on loading the page despite the certificate error.
 */
public class ProceedCallback implements Runnable {
    public final DefaultWebViewPresenter listener;
    public final SslErrorHandler handler;

    public ProceedCallback(DefaultWebViewPresenter listener, SslErrorHandler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.proceed();
    }
}
