package ixrarex.payment;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes clicks on to the wrapped listener, but drops a click that comes within
 * MIN_INTERVAL_MS of the last one passed on, so a double tap does not start an action twice.
 */
public class ClickWrapper implements View.OnClickListener {

    public static final long MIN_INTERVAL_MS = 1000L;

    public final View.OnClickListener listener;
    public long lastClickTime;

    public ClickWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        listener.onClick(view);
    }
}
