/*
 * Tracks the app's activities through the Application lifecycle callbacks and tells the tracker's
 * model when the app has gone to the background. Create, start and resume each replace the weak
 * reference to the current activity, and start and stop keep a count of started activities. On
 * each stop it also looks up the foreground process through ActivityManager and decides from that
 * process's package list whether to call onBackground. Each callback writes a trace line naming
 * the activity class.
 */
package ixrarex.payment;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks, AppVisibilityTracker, Marker13 {
    /** Empty until an activity is created: getActivityHolder is then null, as CrashHandler and SessionHelper read it. */
    public WeakReference<Activity> currentActivity = new WeakReference<>(null);
    public final ModelHolder tracker;
    public int startedCount = 0;
    /**
     * Holds whether the started count was zero right after the latest start or stop;
     * onActivityStopped does not read it when deciding on onBackground.
     */
    public boolean isInBackground;

    public void onActivityCreated(Activity activity, Bundle bundle) {
        currentActivity = new WeakReference(activity);
        log(activity, "OnCreated");
    }

    public void onActivityDestroyed(Activity activity) {
        log(activity, "OnDestroyed");
    }

    public void onActivityPaused(Activity activity) {
        log(activity, "OnPaused");
    }

    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference(activity);
        log(activity, "OnResumed");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        log(activity, "OnSaveInstanceState");
    }

    public void onActivityStarted(Activity activity) {
        currentActivity = new WeakReference(activity);
        // When starts and stops pair up, the count is at least 1 after the increment, so this sets
        // false.
        this.isInBackground = ++this.startedCount == 0;
        log(activity, "OnStarted");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Example: two started activities give a count of 2, so the first stop leaves 1 (false)
        // and the second leaves 0 (true).
        this.isInBackground = --this.startedCount == 0;

        Objects.requireNonNull(this.tracker);

        RunningAppProcessInfo currentInfo = null;
        try {
            // processState is read by reflection. Any exception during the lookup is caught below
            // and leaves currentInfo null, which is then treated as background.
            Field field = RunningAppProcessInfo.class.getDeclaredField("processState");
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            Iterator<RunningAppProcessInfo> i = appProcesses.iterator();
            while (i.hasNext()) {
                RunningAppProcessInfo info = i.next();
                // Takes the first process that is foreground, has reason code 0 and whose
                // processState reads 2.
                if (info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND && info.importanceReasonCode == 0) {
                    Integer state = field.getInt(info);
                    if (state == 2) {
                        currentInfo = info;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log2.info("onActivityStopped", e.getMessage());
        }
        if (currentInfo != null) {
            final HashSet<String> activePackages = new HashSet();
            Collections.addAll(activePackages, currentInfo.pkgList);
            // only a foreign package in the top process means the app went to the background
            boolean foreignPackage = false;
            for (String activePackage : activePackages) {
                if (!activePackage.equals(activity.getPackageName())) {
                    foreignPackage = true;
                    break;
                }
            }
            // Every package in the top process belongs to this app, so the stop is only logged and
            // onBackground is skipped.
            if (!foreignPackage) {
                log(activity, "OnStopped");
                return;
            }
            Log2.info("App is in background");
        } else
            Log2.info("App is in background");
        // Reached when the lookup found nothing or failed, or when a package other than the app's
        // shares the top process.
        this.tracker.model.onBackground(activity);
        log(activity, "OnStopped");
    }

    public final void log(Activity activity, String event) {
        Log2.trace(event + ": " + activity.getClass().getSimpleName());
    }

    public ActivityLifecycleObserver() {
        // The initializer handed to ModelHolder depends on whether DeviceMatcher recognizes the
        // device.
        ContextInitializer2 initializer = DeviceMatcher.isKnownDevice() ? ContextInitializer.INSTANCE : new DefaultContextInitializer();
        this.tracker = new ModelHolder(initializer);
    }
}
