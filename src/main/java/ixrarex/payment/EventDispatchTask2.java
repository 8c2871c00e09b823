/*
 * Delivers one event for an app after checking its stored record. The event is dropped when there
 * is no record, when the app version is empty, or when the version check fails. Otherwise a
 * ParcelableRecord is built from the record's fields and passed to processEvent along with the
 * payload.
 */
package ixrarex.payment;

import android.text.TextUtils;

public final class EventDispatchTask2 implements Runnable {
    public final Dispatcher owner;
    public final Payload event;
    public final String appId;

    public EventDispatchTask2(Dispatcher dispatcher, Payload payload, String str) {
        this.owner = dispatcher;
        this.event = payload;
        this.appId = str;
    }

    @Override
    public final void run() {
        // Initialization is checked before the database is read.
        this.owner.compute.checkInitialized();
        ComputeOwner computeOwner = this.owner.compute;
        Payload payload = this.event;
        String appId = this.appId;
        AppRecord appRecord = computeOwner.getDatabase().getAppRecord(appId);
        // A missing record or an empty app version ends the task with only an info-level log.
        if (appRecord == null || TextUtils.isEmpty(appRecord.getAppVersion())) {
            computeOwner.serviceHandler.getLogger().info.log("No app data available; dropping event", appId);
            return;
        }
        // The check has three results: false drops the event with an error, true continues
        // silently, and null continues with a warning that is skipped for events named "_ui".
        Boolean versionMatches = computeOwner.isAppVersionMatching(appRecord);
        if (versionMatches == null) {
            if (!"_ui".equals(payload.name)) {
                computeOwner.serviceHandler.getLogger().warning.log("Could not find package. appId", AppIdFormatter.format(appId));
            }
        } else if (!versionMatches.booleanValue()) {
            computeOwner.serviceHandler.getLogger().error.log("App version does not match; dropping event. appId", AppIdFormatter.format(appId));
            return;
        }
        // Arguments not taken from appRecord are fixed literals (null, false, 0L, 0, false), so
        // those fields are the same for every event sent this way.
        computeOwner.processEvent(payload, new ParcelableRecord(appId, appRecord.getGmpAppId(), appRecord.getAppVersion(), appRecord.getAppVersionCode(), appRecord.getAppStore(), appRecord.getGmpVersion(), appRecord.getDevCertHash(), null, appRecord.isMeasurementEnabled(), false, appRecord.getAppInstanceId(), appRecord.getDynamiteVersion(), 0L, 0, appRecord.isAdIdReportingEnabled(), appRecord.isSsaidCollectionEnabled(), false, appRecord.getAdMobAppId(), appRecord.getAllowAdPersonalization(), appRecord.getConfigVersion(), appRecord.getSafelistedEvents()));
    }
}
