/*
 * Takes over every link navigation: links open in the external browser when the owning fragment's
 * openLinksInBrowser flag is set, and otherwise load in the same WebView. Certificate errors are
 * not decided here but shown as a dialog on the fragment's activity, whose continue and cancel
 * actions are callbacks that hold the error handler.
 */
package ixrarex.payment;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.fenvavo.softpos.alfaru.R;

public class SslWebViewClient extends WebViewClient {

    public final WebViewFragment owner;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (owner.openLinksInBrowser) {
            WebViewFragment.openInBrowser(owner, url);
        } else {
            view.loadUrl(url);
        }
        // Returning true tells the WebView the navigation was handled here, so it does not load
        // the URL itself.
        return true;
    }

    /**
     * Same logic for the String overload, which older platform versions call instead of the
     * request-based one.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (owner.openLinksInBrowser) {
            WebViewFragment.openInBrowser(owner, url);
        } else {
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The casts require downloadListener to be a DefaultWebViewPresenter whose view is a
        // WebViewFragment; otherwise they throw ClassCastException.
        DefaultWebViewPresenter listener = (DefaultWebViewPresenter) owner.downloadListener;
        BaseFragment host = listener.view;
        ProceedCallback proceed = new ProceedCallback(listener, handler);
        CancelCallback cancel = new CancelCallback(listener, handler);
        WebViewFragment fragment = (WebViewFragment) host;
        // Let the user decide whether to continue despite the certificate error
        fragment.activity.showDialogWithAction(
                fragment.getString(R.string.webview_ssl_error_title),
                fragment.getString(R.string.webview_ssl_error_message),
                true, proceed, cancel, fragment.getString(R.string.continue_button_text));
    }

    public SslWebViewClient(WebViewFragment owner) {
        this.owner = owner;
    }
}
