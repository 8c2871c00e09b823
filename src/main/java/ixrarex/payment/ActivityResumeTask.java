/*
 * Runs once a resume time has been recorded and applies it to a SessionController. It may clear a
 * stored session flag, then logs the time and stores it. If the controller's services are ready,
 * it either starts a session at once or re-arms one of two timers from counters kept in
 * preferences. The task reads and writes the controller's services, preferences, timers and time
 * fields, and it performs both ensure checks first.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ActivityResumeTask implements Runnable {
    public final SessionController sessionController;
    public final long resumeTime;

    @Override
    public final void run() {
        SessionController sessionController = this.sessionController;
        long resumeTime = this.resumeTime;
        // Both checks run before any feature lookup or preference access, so nothing below runs on
        // a controller that fails them.
        sessionController.ensureInitialized();
        sessionController.ensureActive();
        FeatureConfig featureConfig = sessionController.services.featureConfig;
        AppIdentity appIdentity = sessionController.getIdentity();
        appIdentity.verify();
        // The flag is cleared only when this feature is enabled for the current app id; verify()
        // runs on the identity before its appId is read.
        if (featureConfig.isEnabled(appIdentity.appId, AppConstants.sessionFlagFeature)) {
            sessionController.getPreferences().sessionFlag.set(false);
        }

        sessionController.getLogger().resumeLog.log("Activity resumed, time", Long.valueOf(resumeTime));
        // The same resume time becomes both the last-resume mark and the session start.
        sessionController.lastResume = resumeTime;
        sessionController.sessionStart = resumeTime;
        if (sessionController.services.isReady()) {
            FeatureConfig featureConfig2 = sessionController.services.featureConfig;
            AppIdentity appIdentity2 = sessionController.getIdentity();
            appIdentity2.verify();
            String str = appIdentity2.appId;
            Objects.requireNonNull(featureConfig2);
            // With this feature on, a session starts at the current wall-clock time and no timer
            // is touched.
            if (featureConfig2.isEnabled(str, AppConstants.sessionStartFeature)) {
                Objects.requireNonNull((SystemClockSource) sessionController.services.clock);
                sessionController.startSession(System.currentTimeMillis(), false);
                return;
            }
            // Both timers are cancelled first, so at most one of them ends up scheduled below.
            sessionController.foregroundTimer.cancel();
            sessionController.backgroundTimer.cancel();
            PreferenceStore preferences = sessionController.getPreferences();
            Objects.requireNonNull((SystemClockSource) sessionController.services.clock);
            // On a new day the day flag is set and the counter reset, so the foreground delay
            // becomes the full interval.
            if (preferences.isNewDay(System.currentTimeMillis())) {
                sessionController.getPreferences().dayFlag.set(true);
                sessionController.getPreferences().counter.set(0L);
            }
            if (sessionController.getPreferences().dayFlag.get()) {
                DelayedTimer delayedTimer = sessionController.foregroundTimer;
                // The delay is the interval minus the counter, clamped at zero. For example,
                // interval 5000 and counter 2000 give 3000, and counter 7000 gives 0.
                delayedTimer.schedule(Math.max(0L, sessionController.getPreferences().interval.get() - sessionController.getPreferences().counter.get()));
                return;
            }
            DelayedTimer delayedTimer2 = sessionController.backgroundTimer;
            // When the day flag is off, the delay is 3600000 minus the counter, clamped at zero.
            // For example, counter 600000 gives 3000000.
            delayedTimer2.schedule(Math.max(0L, 3600000L - sessionController.getPreferences().counter.get()));
        }
    }

    public ActivityResumeTask(SessionController sessionController, long resumeTime) {
        this.sessionController = sessionController;
        this.resumeTime = resumeTime;
    }
}
