package ixrarex.payment;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * The views of the web view screen: its root container, the loading bar and the WebView.
 */
public class ScreenViews {
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final WebView webView;

    public ScreenViews(LinearLayout container, ProgressBar progressBar, WebView webView) {
        this.container = container;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
