/*
 * Lets a PIN pad page report its state through requests to fixed https addresses, and keeps the
 * page from navigating. Each request URL is matched against six known addresses. A match either
 * sets the activity's status and completion flag and finishes it, or only stops its timer, and it
 * is answered with an empty response. An SSL error ends the activity with ERROR.
 */
package ixrarex.payment;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

public class PinWebViewClient extends WebViewClient {

    public final PinPadActivity activity;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true stops WebView from loading any new URL, so the page never leaves its
        // first address.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate problem ends PIN entry the same way as the page's Error address.
        activity.status = PinStatus.ERROR;
        activity.completed = true;
        activity.finish();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        ObservableStream interceptedUrls = ObservableStream.of(new String[]{
            "https://PressButton/",
            "https://ByPass/",
            "https://PinCancel/",
            "https://Timeout/",
            "https://PinEnter/",
            "https://Error/"});
        // Picks the first listed address that UrlMatcher accepts for this url. With no match, url
        // becomes "" and lands in the default branch.
        Object match =
            ((ReferencePipeline) ((ReferencePipeline) interceptedUrls).filter(new UrlMatcher(url)))
                .findFirst()
                .value;
        url = (String) (match == null ? "" : match);
        PinPadActivity pinController = activity;
        Consumer2<PinStatus> resultCallback = PinPadActivity.resultCallback;
        boolean isInterceptedUrl = true;

        switch (url) {
            case "https://PinEnter/":
                pinController.status = PinStatus.ENTERED;
                pinController.completed = true;
                pinController.finish();
                break;
            case "https://Error/":
                pinController.status = PinStatus.ERROR;
                pinController.completed = true;
                pinController.finish();
                break;
            case "https://Timeout/":
                pinController.status = PinStatus.TIMEOUT;
                pinController.completed = true;
                pinController.finish();
                break;
            // Button presses only stop the timer and leave the page open, while PinCancel and
            // ByPass stop it before finishing.
            case "https://PressButton/":
            case "https://PressButtonOk/":
                pinController.stopTimer();
                break;
            case "https://PinCancel/":
                pinController.stopTimer();
                pinController.status = PinStatus.CANCELLED;
                pinController.completed = true;
                pinController.finish();
                break;
            case "https://ByPass/":
                pinController.stopTimer();
                pinController.status = PinStatus.BY_PASSED;
                pinController.completed = true;
                pinController.finish();
                break;
            default:
                isInterceptedUrl = false;
        }

        // The empty text/css body answers marker addresses locally, so they are never fetched;
        // every other URL goes through super.
        if (isInterceptedUrl) {
            // return a dummy response
            return new WebResourceResponse(
                "text/css",
                "UTF-8",
                new ByteArrayInputStream(new byte[0])
            );
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }

    public PinWebViewClient(PinPadActivity activity) {
        this.activity = activity;
    }
}
