/*
 * Replays a script of user steps against the app inside Robolectric and prints what each step
 * leaves on screen. start() applies the script's leading device steps, opens the launcher
 * Activity, and then runs each remaining step through play() followed by report(). Open Activities
 * are kept as a stack of controllers in shown, and current() reads its top. Every step ends with
 * runFor(0) and follow(): the looper is drained, and then each Activity the app started is opened
 * and each one it finished is closed. Finding a view by id or by text searches the open dialog's
 * window first, then the Activity's window.
 */
package ru.fenvavo.softpos.alfaru.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import ixrarex.payment.AppBase;
import ixrarex.payment.SessionStartTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Run by {@link Start}: the host's part only. Robolectric creates the Application named in the
 * manifest; this class opens the launcher Activity, plays the steps, opens each Activity the app
 * starts, and after every step prints the warnings and errors logged since the last step, the
 * Activity shown with the texts on screen, and saves a PNG of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartSession {

    /**
     * Stack of live controllers, top being the shown Activity; current() needs at least one entry,
     * which open(launch) provides before any step runs.
     */
    private final Deque<ActivityController<? extends Activity>> shown = new ArrayDeque<>();
    private final File out = new File(System.getProperty("start.out", "target/start"));
    /**
     * Counts reports from 1 and names the screenshots; logsShown is how many ShadowLog items
     * earlier reports have already scanned.
     */
    private int step;
    private int logsShown;
    /**
     * Kept so the "launch" step can reopen the same launcher Activity.
     */
    private Intent launch;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("the manifest names no launcher Activity");
        }
        // With no steps the property is empty, giving one empty line that both loops skip.
        String[] lines = System.getProperty("start.steps", "").split("\n");
        int first = 0;
        // A script's leading device steps set the device before the launch.
        for (; first < lines.length; first++) {
            // A limit of 3 keeps spaces in the last word: "type amount 12 50" splits into "type",
            // "amount", "12 50".
            String[] words = lines[first].trim().split("\\s+", 3);
            if (words[0].equals("device")) {
                device(words[1]);
            } else if (!words[0].isEmpty() && !words[0].startsWith("#")) {
                break;
            }
        }
        open(launch);
        // The launch is reported as step 1.
        report("launch");
        for (int i = first; i < lines.length; i++) {
            String[] words = lines[i].trim().split("\\s+", 3);
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            play(words);
            report(lines[i].trim());
        }
    }

    /** The device model, as the tests set it (WPOS-3 and the other POS models are told by it). */
    private static void device(String model) {
        ShadowBuild.setBrand("Android");
        ShadowBuild.setModel(model);
        System.out.println("device: " + model);
    }

    private void play(String[] words) throws Exception {
        Activity activity = current();
        switch (words[0]) {
            case "tap":
                // For "tap Pay now", the id is looked up as "Pay" but the text as "Pay now".
                String name = words.length > 2 ? words[1] + " " + words[2] : words[1];
                View view = hasId(words[1]) ? find(words[1]) : findShowing(name);
                if (!view.isEnabled()) {
                    // As on a device: a disabled view takes no tap (performClick would run its listener).
                    System.out.println("  (" + name + " is off)");
                } else if (!view.performClick()) {
                    System.out.println("  (no click listener on " + name + ")");
                }
                break;
            case "row":
                // Script rows count from 1; tapRow counts from 0.
                tapRow(find(words[1]), Integer.parseInt(words[2]) - 1);
                break;
            case "device":
                device(words[1]);
                break;
            case "type":
                ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "code":
                // The processing server stand-in's activation code for the login (Start hands its lookup over).
                @SuppressWarnings("unchecked")
                Function<String, String> codes = (Function<String, String>) System.getProperties().get("start.codes");
                ((TextView) find(words[1])).setText(codes.apply(words[2]));
                break;
            case "restart":
                // The session started again, as Settings' close session does (ProceedClickListener).
                AppBase app = (AppBase) RuntimeEnvironment.getApplication();
                // The running session is released before a new SessionStartTask is started.
                app.release();
                app.initialize(new SessionStartTask(app, false));
                break;
            case "menu":
                // id() throws when neither the app nor android has an id with this name.
                shadowOf(activity).clickMenuItem(id(words[1]));
                break;
            case "launch":
                // The app's icon tapped again after its screens were closed; the process and its data stay.
                shown.pop().pause().stop().destroy();
                while (!shown.isEmpty()) {
                    shown.pop().destroy();
                }
                open(launch);
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "allow":
            case "deny":
                answerPermissions(activity, words[0].equals("allow"));
                break;
            case "wait":
                runFor(Long.parseLong(words[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + String.join(" ", words));
        }
        // Whatever the step did, the looper runs once more and started or finished Activities are
        // followed.
        runFor(0);
        follow();
    }

    /** Lets the app's main looper and its background threads run for the given time. */
    private void runFor(long millis) throws InterruptedException {
        // With 0 ms the do-while still runs once: a 20 ms real sleep for background threads,
        // idleFor(0), then idle(). For 120 ms the looper clock is moved on in slices of 50, 50 and
        // 20 until it passes end.
        long end = SystemClock.uptimeMillis() + millis;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, Math.max(0, end - SystemClock.uptimeMillis()))));
            shadowOf(Looper.getMainLooper()).idle();
        } while (SystemClock.uptimeMillis() < end);
    }

    /** Opens the Activities the app started and closes the ones it finished. */
    private void follow() throws InterruptedException {
        // At most 20 rounds, so an app that keeps starting Activities cannot hang the run; intents
        // left over are picked up by the next follow().
        for (int guard = 0; guard < 20; guard++) {
            Activity activity = current();
            // The Activity's own starts are taken first, then those made through the Application
            // context.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                if (inApp(next)) {
                    open(next);
                } else {
                    System.out.println("  (leaves the app: " + next + ")");
                }
                // After each intent the loop looks again, so several queued starts are all
                // handled.
                continue;
            }
            // The last Activity stays even when finishing; report() then marks it "(finishing)".
            if (activity.isFinishing() && shown.size() > 1) {
                shown.pop().pause().stop().destroy();
                // The Activity underneath was stopped by open(), so it is restarted, resumed and
                // made visible again.
                shown.peek().restart().start().resume().visible();
                runFor(0);
                continue;
            }
            return;
        }
    }

    /** Names the Activity of an app-internal intent; a permission request or another app's intent is not one. */
    private static boolean inApp(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) {
            // An implicit intent is resolved, and setClassName writes the component into the
            // intent so that open() can read it.
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null) {
                return false;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        // Resolved intents of other packages, such as a browser, return false and are only printed
        // by follow().
        return intent.getComponent().getPackageName().equals(app.getPackageName());
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws InterruptedException {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the app starts " + name + ", which is not in the build", e);
        }
        System.out.println("-> " + name + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        // The previous top is stopped but kept for back navigation, unless it is finishing, in
        // which case it is destroyed and dropped.
        if (!shown.isEmpty() && !current().isFinishing()) {
            shown.peek().pause().stop();
        } else if (!shown.isEmpty()) {
            shown.pop().pause().stop().destroy();
        }
        // setup() runs create, start, resume and visible; open() and follow() call each other, so
        // a chain of starts opens in order.
        shown.push(Robolectric.buildActivity(type, intent).setup());
        runFor(0);
        follow();
    }

    private Activity current() {
        return shown.peek().get();
    }

    private void answerPermissions(Activity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            System.out.println("  (no permission request is open)");
            return;
        }
        // Every requested permission gets the same answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // Only an allow is recorded in the Application, so later permission checks see it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        System.out.println("  " + (granted ? "allowed " : "denied ") + String.join(", ", request.requestedPermissions));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Taps the list's row at this position (from 0) as a finger does: scrolled to, then touched at its centre. */
    private void tapRow(View list, int position) throws InterruptedException {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
        } else {
            ((AbsListView) list).setSelection(position);
        }
        runFor(0);
        // A RecyclerView is asked for the row by adapter position after scrolling to it.
        View row = list instanceof RecyclerView
                ? ((RecyclerView) list).getLayoutManager().findViewByPosition(position)
                : ((AbsListView) list).getChildAt(position - ((AbsListView) list).getFirstVisiblePosition());
        if (row == null) {
            throw new IllegalArgumentException("no row " + (position + 1) + " in the list");
        }
        // getLeft and getTop are relative to the list, matching the coordinates dispatchTouchEvent
        // takes; a row at top 200 with height 48 is touched at y 224.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 10 ms later at the same point, so the list handles it as a click on
        // that row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private boolean hasId(String name) {
        Activity activity = current();
        // getIdentifier takes a number for the id itself: a key's digit is its text.
        return !name.matches("\\d+") && (activity.getResources().getIdentifier(name, "id", activity.getPackageName()) != 0
                || activity.getResources().getIdentifier(name, "id", "android") != 0);
    }

    /** The shown view whose text or content description is this; a clickable one, or the clickable view holding it. */
    private View findShowing(String text) {
        List<View> matches = new ArrayList<>();
        // The dialog window comes first in windows(), so its matches are preferred over those
        // behind it.
        for (View root : windows()) {
            collect(root, text, matches);
        }
        // First choice is a clickable match, then the nearest clickable ancestor of a match in
        // match order, and last the first match, on which performClick may find no listener.
        for (View view : matches) {
            if (view.isClickable()) {
                return view;
            }
        }
        for (View view : matches) {
            for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
                if (up.isClickable()) {
                    return up;
                }
            }
        }
        if (matches.isEmpty()) {
            throw new IllegalArgumentException("no view id or text " + text + " on screen");
        }
        return matches.get(0);
    }

    private static void collect(View view, String text, List<View> matches) {
        // A view that is not shown hides its whole subtree from the search.
        if (!view.isShown()) {
            return;
        }
        CharSequence shows = view instanceof TextView ? ((TextView) view).getText() : null;
        if (text.contentEquals(shows == null ? "" : shows)
                || (view.getContentDescription() != null && text.contentEquals(view.getContentDescription()))) {
            matches.add(view);
        }
        // Children are searched after their parent, so matches are in depth-first order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text, matches);
        }
    }

    private int id(String name) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier(name, "id", "android");
        }
        if (id == 0) {
            throw new IllegalArgumentException("no view id named " + name);
        }
        return id;
    }

    private View find(String name) {
        int id = id(name);
        for (View root : windows()) {
            View view = root.findViewById(id);
            // The first shown view with the id wins; hidden views with the same id are skipped.
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view " + name + " on screen");
    }

    /** The Activity's window, then an open dialog's window on top of it. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        // Only the latest dialog is considered, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    private void report(String what) throws Exception {
        step++;
        Activity activity = current();
        logs();
        System.out.println();
        System.out.println("[" + step + "] " + what + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        List<View> roots = windows();
        // Printed in reverse, so the Activity's texts come before the dialog's.
        for (int i = roots.size() - 1; i >= 0; i--) {
            texts(roots.get(i), "  ");
        }
        out.mkdirs();
        File png = new File(out, String.format("step-%02d.png", step));
        // The last root is always the Activity's decor view, the size of the screenshot.
        View root = roots.get(roots.size() - 1);
        // createBitmap rejects a zero width or height, as a view not yet laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (roots.size() > 1) {
            View dialog = roots.get(0);
            // The dialog is drawn centred: a 600x400 dialog on a 720x1280 screen is shifted by
            // (60, 440).
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        try (OutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  screenshot: " + png.getPath());
    }

    /** The warnings and errors logged since the last call. */
    private void logs() {
        List<ShadowLog.LogItem> items = ShadowLog.getLogs();
        // Only items added since the last report are scanned, but all of them are counted.
        for (int i = logsShown; i < items.size(); i++) {
            ShadowLog.LogItem item = items.get(i);
            // Levels from WARN upward are printed; anything above WARN is tagged E/.
            if (item.type >= Log.WARN) {
                System.out.println((item.type == Log.WARN ? "W/" : "E/") + item.tag + ": " + item.msg);
                if (item.throwable != null) {
                    item.throwable.printStackTrace(System.out);
                }
            }
        }
        logsShown = items.size();
    }

    private void texts(View view, String indent) {
        // Unlike collect(), only the view's own visibility is checked; a hidden view's subtree is
        // skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                // An empty field shows its hint, as the screen does.
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                String id = view.getId() == View.NO_ID ? "" : " [" + idName(view) + "]";
                // Newlines are escaped to keep each text on one output line.
                System.out.println(indent + "\"" + text.toString().replace("\n", "\\n") + "\"" + id + (off(view) ? " (off)" : ""));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), indent);
            }
        }
    }

    /** A view that takes no tap: it or a view holding it is disabled. */
    private static boolean off(View view) {
        // Walks up through the parents, since a disabled container turns its children off too.
        for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (!up.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toString(view.getId());
        }
    }
}
