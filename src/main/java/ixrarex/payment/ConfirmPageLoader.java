/*
 * Runnable that prepares the confirm screen's receipt WebView and loads HTML into it. It installs
 * a ProgressCompletionClient wired to a ConfirmViewUpdater, applies the initial scale only when
 * one is given, then loads the HTML through DialogUtils.loadBase64Html.
 */
package ixrarex.payment;

import ru.fenvavo.basempos.transaction.confirm.ConfirmActivity;

public final class ConfirmPageLoader implements Runnable {
    public final ConfirmActivity activity;
    public final Integer initialScale;
    public final String html;

    public ConfirmPageLoader(ConfirmActivity activity, Integer initialScale, String html) {
        this.activity = activity;
        this.initialScale = initialScale;
        this.html = html;
    }

    @Override
    public final void run() {
        ConfirmActivity activity = this.activity;
        Integer initialScale = this.initialScale;
        String html = this.html;
        ConfirmViewUpdater completionAction = new ConfirmViewUpdater(activity);
        // The client is set before loading, so progress events from this load reach it.
        activity.receiptWebView.setWebChromeClient(
                new ProgressCompletionClient(activity, completionAction));

        if (initialScale != null) {
            activity.receiptWebView.setInitialScale(initialScale);
        }
        DialogUtils.loadBase64Html(activity.receiptWebView, html);
    }
}
