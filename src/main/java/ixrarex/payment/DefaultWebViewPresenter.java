/*
 * All five fields are fixed at construction and only onDownloadStart acts on them. For each
 * download the page starts, it builds one system download request from the page's URL, user agent
 * and MIME type and queues it through the activity's DownloadManager service.
 */
package ixrarex.payment;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

/**
 * Holds what a WebViewFragment shows (a URL or inline HTML) and hands the files its page starts
 * downloading to the system DownloadManager, saved under Downloads with a notification.
 */
public class DefaultWebViewPresenter implements WebViewPresenter {
    public final BaseFragment view;
    public final ActivityContext activity;
    /**
     * Shown under the file name in the download notification.
     */
    public final String downloadDescription;
    public final String destinationUrl;
    public final String html;

    public DefaultWebViewPresenter(BaseFragment view, ActivityContext activity, String downloadDescription,
                                   String destinationUrl, String html) {
        this.view = view;
        this.activity = activity;
        this.downloadDescription = downloadDescription;
        this.destinationUrl = destinationUrl;
        this.html = html;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                long contentLength) {
        // The name comes from the Content-Disposition header if it has one, else from the URL,
        // with the MIME type used for its extension; it is both the notification title and the
        // saved file's name.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        // The WebView's user agent is sent with the download, so the server gets the same client
        // string as for the page.
        request.addRequestHeader("User-Agent", userAgent);
        request.setTitle(fileName);
        request.setDescription(downloadDescription);
        // The notification shows while downloading and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
