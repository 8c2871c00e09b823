package ixrarex.payment;

import android.webkit.DownloadListener;

/**
 * Drives a WebViewFragment's content, and takes the downloads its WebView starts.
 */
public interface WebViewPresenter extends DownloadListener {
}
