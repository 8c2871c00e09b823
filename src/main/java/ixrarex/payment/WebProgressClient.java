/*
 * Hides the host's progress bar once a WebView page reports 100 percent loaded; this client never
 * makes the bar visible again.
 */
package ixrarex.payment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebProgressClient extends WebChromeClient {
    public final ScreenViews host;

    public WebProgressClient(ScreenViews webViewHost) {
        this.host = webViewHost;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            this.host.progressBar.setVisibility(View.GONE);
        }
    }
}
