/*
 * Checks whether the latest version is newer than the installed one, is enabled, and is allowed by
 * the app settings. If all three hold, it marks the installed entry UPDATE_REQUIRED and saves
 * before calling onUpdateRequired; otherwise it calls onUpToDate.
 */
package ixrarex.payment;

import java.util.Objects;

public final class UpdateCheckTask implements Runnable {

    public final CardreaderSetup callback;

    public UpdateCheckTask(CardreaderSetup callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        CardreaderSetup callback = this.callback;
        Objects.requireNonNull(callback);
        if (VersionUtils.isNewer(UpdateManager.getInstance().installed.version, UpdateManager.getInstance().latest.version)
                && UpdateManager.getInstance().latest.enabled
                && AppSettings.getInstance().updatesEnabled) {
            UpdateManager.getInstance().installed.status = UpdateStatus.UPDATE_REQUIRED;
            UpdateManager.getInstance().save();
            callback.onUpdateRequired();
        } else {
            callback.onUpToDate();
        }
    }
}
