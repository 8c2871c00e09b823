/*
 * Builds a message that counts down a sent code's remaining life, appending the minutes and
 * seconds left in remainingMillis to a base message. A Handler posts a tick runnable; stopWatching
 * removes any pending tick.
 */
package ixrarex.payment;

import android.app.Activity;
import android.os.Handler;
import android.widget.Button;

import ru.fenvavo.softpos.alfaru.R;

public class CodeLifetimeWatcher {

    public String title;
    public String baseMessage;
    public Activity activity;
    public Button actionButton;
    public boolean running;
    public long startTime;
    /** How long a sent code stays valid (ms), counted from startTime; resending waits for it. */
    public long lifetime;
    public long remainingMillis;
    public long lastTickTime;
    public Handler handler;
    public Runnable tick;
    public boolean paused;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this must be built on
     * such a thread; a null message becomes empty.
     */
    public CodeLifetimeWatcher(String message) {
        this.baseMessage = message == null ? "" : message;
        this.handler = new Handler();
        this.tick = new TickRunnable(this);
        this.paused = false;
    }

    /**
     * Needs activity set when remainingMillis is non-zero. Subtracting one second first keeps an
     * exact minute in seconds: 90000 ms gives 1 minute 30 seconds, 60000 ms gives 60 seconds.
     */
    public String formatWithLifetime() {

        if (remainingMillis == 0) return baseMessage;

        long millies = remainingMillis;
        long minutes = (millies - 1000) / (60 * 1000);
        long seconds = (millies - minutes * 60 * 1000) / 1000;

        String lifetimeMessage;
        if (minutes > 0) {
            lifetimeMessage = minutes + this.activity.getString(R.string.activation_code_lifetime_watcher_minutes_short) + seconds + this.activity.getString(R.string.activation_code_lifetime_watcher_seconds_short);
        } else {
            lifetimeMessage = seconds + this.activity.getString(R.string.activation_code_lifetime_watcher_seconds_short_);
        }

        return baseMessage + " (" + lifetimeMessage + ")";
    }

    public void stopWatching() {
        this.handler.removeCallbacks(this.tick);
    }
}
