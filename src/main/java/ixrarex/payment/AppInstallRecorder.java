/*
 * Clears the stored analytics data for one app, then records a fresh install entry for it. run
 * first copies the component's pending IDs into processingIds. It then deletes every row matching
 * the request's appId from nine tables, logging the count or any SQLiteException without stopping.
 * Next it reads the installer, version and label through PackageManager and builds a
 * ParcelableRecord from those values and the request's flags. Finally it passes that record to
 * recordInstall when the request is enabled.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class AppInstallRecorder implements Runnable {
    public final OperationOwner owner;
    public final ParcelableRecord request;

    public AppInstallRecorder(OperationOwner owner, ParcelableRecord request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        ParcelableRecord record = null;
        this.owner.component.ensureInitialized();
        ComputeOwner implementation = this.owner.component;
        ParcelableRecord requestParams = this.request;
        // processingIds is replaced by a new list holding the entries pendingIds has at this
        // moment, so later changes to pendingIds do not reach it; when pendingIds is null,
        // processingIds is left as it was.
        if (null != implementation.pendingIds) {
            ArrayList<Long> list = new ArrayList<>();
            implementation.processingIds = list;
            list.addAll(implementation.pendingIds);
        }

        AnalyticsDatabase analyticsDatabase = implementation.getDatabase();
        String appId = requestParams.appId;
        ParcelUtils.checkNotEmpty(appId);
        analyticsDatabase.checkOnWorkerThread();
        analyticsDatabase.checkInitialized();
        try {
            SQLiteDatabase database = analyticsDatabase.getWritableDatabase();
            String[] selectionArgs = {appId};
            // Each delete returns the rows it removed from one table, and the sum counts them over
            // all nine; for example, one apps row plus five events rows gives 6. The deletes run
            // one after another, so an SQLiteException from a later table leaves the earlier
            // tables already cleared.
            int deleted = database.delete("apps", "app_id=?", selectionArgs)
                    + database.delete("events", "app_id=?", selectionArgs)
                    + database.delete("user_attributes", "app_id=?", selectionArgs)
                    + database.delete("conditional_properties", "app_id=?", selectionArgs)
                    + database.delete("raw_events", "app_id=?", selectionArgs)
                    + database.delete("raw_events_metadata", "app_id=?", selectionArgs)
                    + database.delete("queue", "app_id=?", selectionArgs)
                    + database.delete("audience_filter_values", "app_id=?", selectionArgs)
                    + database.delete("main_event_params", "app_id=?", selectionArgs);
            if (deleted > 0) {
                analyticsDatabase.getLogger().verbose.log("Reset analytics data. app, records", appId, deleted);
            }
        } catch (SQLiteException e) {
            // The error is only logged; run still goes on to read package details and record the
            // install.
            analyticsDatabase.getLogger().error.log("Error resetting analytics data. appId, error", LogValue.of(appId), e);
        }

        Context context = implementation.runtime.appContext;
        String installedAppId = requestParams.appId;
        String instanceId = requestParams.instanceId;
        boolean enabled = requestParams.enabled;
        boolean measureSchedulerAfterDeferMeasurement = requestParams.deferMeasurement;
        boolean allowPersonalization = requestParams.allowPersonalization;
        long deferredInstallTimestampMillis = requestParams.deferredInstallTimestamp;
        String sessionId = requestParams.sessionId;

        String unknown = "Unknown";
        PackageManager packageManager = context.getPackageManager();

        if (packageManager == null) {
            implementation.runtime.getLogger().error.log("PackageManager is null, can not log app install information");
        } else {
            String installerPackageName;
            try {
                installerPackageName = packageManager.getInstallerPackageName(installedAppId);
            } catch (IllegalArgumentException e) {
                implementation.runtime.getLogger().error.log("Error retrieving installer package name. appId", LogValue.of(installedAppId));
                installerPackageName = "Unknown";
            }

            // A null installer name becomes manual_install, the com.android.vending name becomes
            // an empty string, and any other name is kept as is, including the Unknown set on
            // IllegalArgumentException.
            String installer = installerPackageName == null ? "manual_install"
                    : "com.android.vending".equals(installerPackageName) ? "" : installerPackageName;

            // These defaults stay when getPackageInfo returns null instead of throwing;
            // versionCode then reaches the record as -2147483648 after widening to long.
            int versionCode = Integer.MIN_VALUE;
            String versionName = "Unknown";
            boolean packageInfoRead = true;
            try {
                PackageInfo packageInfo = PackageHelper.from(context).context.getPackageManager().getPackageInfo(installedAppId, 0);
                if (packageInfo != null) {
                    CharSequence label = PackageHelper.from(context).getApplicationLabel(installedAppId);
                    if (!TextUtils.isEmpty(label)) {
                        unknown = label.toString();
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // The label is read only after getPackageInfo succeeds, so this log always reports
                // the app name as Unknown.
                implementation.runtime.getLogger().error.log("Error retrieving newly installed package info. appId, appName", LogValue.of(installedAppId), unknown);
                packageInfoRead = false;
            }

            if (packageInfoRead) {
                AnalyticsRuntime runtime = implementation.runtime;
                AnalyticsStore store = runtime.store;
                AnalyticsConfig config = runtime.config;
                Objects.requireNonNull(config);
                // The request's deferred install timestamp is kept only when DEFERRED_INSTALL is
                // enabled for this app; otherwise 0 is stored, so a request timestamp of 5000
                // becomes 0.
                long deferredInstallTimestampMillis7 = config.isEnabled(installedAppId, AppConstants.DEFERRED_INSTALL) ? deferredInstallTimestampMillis : 0L;
                long longVersionCode = versionCode;
                implementation.runtime.config.ensureLoaded();
                long signatureHash = implementation.runtime.getUtils().getSignatureHash(context, installedAppId);

                // Request values (appId, instanceId, the enabled, defer and personalization flags,
                // sessionId) are combined with the freshly read versionName, version code,
                // installer and signature hash; every other position is a fixed literal.
                record = new ParcelableRecord(
                        installedAppId,
                        instanceId,
                        versionName,
                        longVersionCode,
                        installer,
                        16250L,
                        signatureHash,
                        null,
                        enabled,
                        false,
                        "",
                        0L,
                        deferredInstallTimestampMillis7,
                        0,
                        measureSchedulerAfterDeferMeasurement,
                        allowPersonalization,
                        false,
                        sessionId,
                        null,
                        0L,
                        null
                );
            }
        }

        // The gate is the request's enabled flag, not whether a record was built, so recordInstall
        // receives null when PackageManager was missing or the package was not found.
        if (requestParams.enabled) {
            implementation.recordInstall(record);
        }
    }
}
