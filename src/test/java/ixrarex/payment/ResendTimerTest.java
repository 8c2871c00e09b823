/*
 * Drives a CodeLifetimeWatcher on Robolectric's main looper. The helper watcher sets its fields
 * directly and marks it running, the test posts its tick, and idling the looper clock one second
 * at a time shows the button's label and enabled state at each step. formatWithLifetime is also
 * checked on its own for the label text.
 */
package ixrarex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The activation code screen's resend button: locked, with the time left, until the code's lifetime ends. */
@RunWith(RobolectricTestRunner.class)
public class ResendTimerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @After
    public void forgetTheApplication() {
        // AppBase.instance is static, so clearing it stops an app set during one test from
        // carrying into the next.
        AppBase.instance = null;
    }

    private CodeLifetimeWatcher watcher(long left) {
        CodeLifetimeWatcher watcher = new CodeLifetimeWatcher("Resend");
        watcher.activity = activity;
        watcher.actionButton = new Button(activity);
        watcher.remainingMillis = left;
        // Set by hand so that the tick acts as if a countdown were already running.
        watcher.running = true;
        return watcher;
    }

    @Test
    public void theButtonCountsDownAndUnlocksAtZero() {
        CodeLifetimeWatcher watcher = watcher(2000);
        // Only the first tick is posted here. The second update shows that each tick reposts
        // itself until the time left reaches zero.
        watcher.handler.postDelayed(watcher.tick, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 2000 ms less one tick leaves 1 s in the label, and the button stays disabled.
        assertEquals("Resend (1 s)", watcher.actionButton.getText().toString());
        assertFalse(watcher.actionButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Resend", watcher.actionButton.getText().toString());
        assertTrue(watcher.actionButton.isEnabled());
        assertFalse("the countdown stops at zero", watcher.handler.hasCallbacks(watcher.tick));
    }

    @Test
    public void aMinuteIsShownInSecondsAndMoreInMinutes() {
        // Exactly 60000 ms is still shown in seconds, while 90000 ms is split into 1 min 30 s.
        assertEquals("Resend (60 s)", watcher(60000).formatWithLifetime());
        assertEquals("Resend (1 min 30 s)", watcher(90000).formatWithLifetime());
    }
}
