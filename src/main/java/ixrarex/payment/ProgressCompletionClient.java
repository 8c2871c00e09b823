/*
 * Chrome client that runs a completion action on the activity's UI thread when the page reports
 * full progress.
 */
package ixrarex.payment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ru.fenvavo.basempos.transaction.confirm.ConfirmActivity;

public class ProgressCompletionClient extends WebChromeClient {
    public final Runnable completionAction;
    public final ConfirmActivity activity;

    public ProgressCompletionClient(ConfirmActivity activity, Runnable completionAction) {
        this.activity = activity;
        this.completionAction = completionAction;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only a progress of exactly 100 triggers the action, and it runs again on every report of
        // 100.
        if (newProgress == 100) {
            activity.runOnUiThread(this.completionAction);
        }
    }
}
