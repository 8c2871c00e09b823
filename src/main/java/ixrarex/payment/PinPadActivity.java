package ixrarex.payment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * Shows the PIN page (the URL the activity is started with, as its intent data) in a WebView that
 * PinWebViewClient drives. When the activity goes away, resultCallback receives how PIN entry
 * ended; leaving before the page reported an end counts as CANCELLED.
 */
public class PinPadActivity extends Activity {

    /** Receives the outcome of the PIN entry when the activity is destroyed. */
    public static volatile Consumer2<PinStatus> resultCallback;

    public volatile PinStatus status;
    public volatile boolean completed;

    public final Handler timerHandler = new Handler(Looper.getMainLooper());

    /** Ends PIN entry with TIMEOUT; posted by startTimer. */
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            status = PinStatus.TIMEOUT;
            completed = true;
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PinWebViewClient(this));
        setContentView(webView);
        String pageUrl = getIntent().getDataString();
        if (pageUrl != null) {
            webView.loadUrl(pageUrl);
        }
    }

    /** Ends PIN entry with TIMEOUT unless stopTimer is called within timeoutMillis. */
    public void startTimer(long timeoutMillis) {
        timerHandler.removeCallbacks(timeoutTask);
        timerHandler.postDelayed(timeoutTask, timeoutMillis);
    }

    public void stopTimer() {
        timerHandler.removeCallbacks(timeoutTask);
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        if (!completed) {
            status = PinStatus.CANCELLED;
            completed = true;
        }
        Consumer2<PinStatus> callback = resultCallback;
        if (callback != null) {
            callback.accept(status);
        }
        super.onDestroy();
    }
}
