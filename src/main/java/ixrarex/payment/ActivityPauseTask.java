/*
 * Runs an activity's pause work on the given controller at the captured timestamp. It pauses
 * services, refreshes the config and sets a preference flag when PAUSE_FLAG is enabled for the
 * config key. It then stops the session timer and location tracker, logs the time, and adds the
 * elapsed time since resume to a stored running total.
 */
package ixrarex.payment;

public final class ActivityPauseTask implements Runnable {

    public final ActivityController owner;
    public final long timestamp;

    @Override public final void run() {
        ActivityController activityController = owner;
        long currentTimestamp = timestamp;
        activityController.init();

        activityController.pauseServices();

        AppSettings settings = activityController.appState.settings;
        AppConfig config = activityController.getConfig();
        config.refresh();

        boolean isMainlyActivities = settings.isEnabled(config.key, AppConstants.PAUSE_FLAG);

        if (isMainlyActivities) {
            activityController.getPrefs().flag.set(true);
        }

        activityController.sessionTimer.stop();
        activityController.locationTracker.stop();

        activityController.getLogger().timeLog.log("Activity paused, time", currentTimestamp);

        // A resumeTime of 0 means no resume was recorded, so nothing is added. For example, resume
        // at 1000, pause at 4000 and a stored total of 500 give a new total of 3500.
        if (activityController.resumeTime != 0L) {
            long totalTime = activityController.getPrefs().total.get();
            activityController.getPrefs().total
                    .set(currentTimestamp - activityController.resumeTime + totalTime);
        }
    }

    public ActivityPauseTask(ActivityController activityController, long timestamp) {
        owner = activityController;
        this.timestamp = timestamp;
    }
}
