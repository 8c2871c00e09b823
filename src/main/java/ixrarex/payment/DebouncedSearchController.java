/*
 * Debounces search requests: each scheduleSearch call cancels the pending timer and schedules a
 * new task after delayMillis, so only the last of several quick calls runs. The task fires on a
 * timer thread and hands itself to the activity's UI thread through CallbackRunner2.
 */
package ixrarex.payment;

import android.app.Activity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class DebouncedSearchController<Element, Data extends SearchData> extends SearchControllerBase<FlagHolder2, Element, Data> {

    public final Activity activity;

    public Timer timer;

    public int delayMillis = 300;

    public DebouncedSearchController(Activity activity) {
        super(null);
        flags = new FlagHolder2();
        this.activity = activity;
    }

    // Restarts the delay so that only the last request in quick succession runs
    public final void scheduleSearch(final String query, final List<Element> root, final Data arguments) {
        if (timer != null) timer.cancel();
        // A fresh Timer is needed because a cancelled java.util.Timer cannot schedule further
        // tasks.
        timer = new Timer();
        // The task's callback is arguments.action, so arguments must be non-null.
        timer.schedule(new SearchTask(query, root, arguments, arguments.action), delayMillis);
    }

    public class SearchTask extends TimerTask {

        public final DebouncedSearchController<Element, Data> controller = DebouncedSearchController.this;
        public final String query;
        public final List<Element> items;
        public final Data data;
        public final Runnable callback;

        public SearchTask(String query, List<Element> items, Data data, Runnable callback) {
            this.query = query;
            this.items = items;
            this.data = data;
            this.callback = callback;
        }

        @Override
        public void run() {
            activity.runOnUiThread(new CallbackRunner2(this));
        }
    }
}
