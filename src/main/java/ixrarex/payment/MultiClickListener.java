package ixrarex.payment;

import android.os.SystemClock;
import android.view.View;

/**
 * Counts taps that follow each other within MAX_INTERVAL_MS. The tap that makes the count reach
 * clicksNeeded runs onMultiClick and starts the count again; every other tap runs onClick.
 */
public class MultiClickListener implements View.OnClickListener {

    public static final long MAX_INTERVAL_MS = 500L;

    public final Listener2 onMultiClick;
    public final Listener2 onClick;
    public final int clicksNeeded;
    public int count;
    public long lastClickTime;

    public MultiClickListener(Listener2 onMultiClick, Listener2 onClick, int clicksNeeded) {
        this.onMultiClick = onMultiClick;
        this.onClick = onClick;
        this.clicksNeeded = clicksNeeded;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (count > 0 && now - lastClickTime > MAX_INTERVAL_MS) {
            count = 0;
        }
        lastClickTime = now;
        count++;
        if (count >= clicksNeeded) {
            count = 0;
            onMultiClick.onEvent();
        } else {
            onClick.onEvent();
        }
    }
}
