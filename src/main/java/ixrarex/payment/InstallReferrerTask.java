/*
 * Asks the install referrer service for this package's referrer, logs a "_cmp" campaign event from
 * it at most once per install timestamp, and then unbinds the service connection. Each stage
 * checks one part of the response: the install timestamp, the referrer string, the parsed campaign
 * params, and, for ad traffic, the click timestamp. A failed check logs an error and skips the
 * event, but the unbind at the end still runs. Both halves confirm they are on the worker thread
 * first.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;

import java.util.Objects;

public final class InstallReferrerTask implements Runnable {
    public final ReferrerOwner owner;
    public final InstallReferrerService referrerService;
    public final ServiceConnection connection;

    public InstallReferrerTask(ReferrerOwner referrerOwner, InstallReferrerService installReferrerService, ServiceConnection serviceConnection) {
        this.owner = referrerOwner;
        this.referrerService = installReferrerService;
        this.connection = serviceConnection;
    }

    @Override
    public final void run() {
        ReferrerOwner referrerOwner = this.owner;
        ServiceHelper serviceHelper = referrerOwner.serviceHelper;
        String packageName = referrerOwner.packageName;
        InstallReferrerService service = this.referrerService;
        ServiceConnection serviceConnection = this.connection;
        // The worker-thread check happens before the service is called.
        serviceHelper.serviceHandler.getScheduler().checkOnWorkerThread();
        Bundle referrer = null;
        // When there is no service, referrer stays null, so the campaign block is skipped but the
        // connection is still unbound.
        if (service == null) {
            serviceHelper.serviceHandler.getLogger().warning.log("Attempting to use Install Referrer Service while it is not initialized");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("package_name", packageName);
            // An exception from requestReferrer is logged and then handled like a null response.
            try {
                referrer = service.requestReferrer(bundle);
                if (referrer == null) {
                    serviceHelper.serviceHandler.getLogger().error.log("Install Referrer Service returned a null response");
                }
            } catch (Exception e) {
                serviceHelper.serviceHandler.getLogger().error.log("Exception occurred while retrieving the Install Referrer", e.getMessage());
            }
        }
        ServiceHandler serviceHandler = serviceHelper.serviceHandler;
        serviceHandler.getScheduler().checkOnWorkerThread();
        // The label lets the ad-campaign path leave the whole block with break and still reach the
        // unbind below.
        campaign:
        if (referrer != null) {
            // Seconds are converted to milliseconds, so 120 becomes 120000; a missing key gives 0,
            // which is treated as absent.
            long installBeginTimestamp = referrer.getLong("install_begin_timestamp_seconds", 0L) * 1000;
            if (installBeginTimestamp == 0) {
                serviceHandler.getLogger().error.log("Service response is missing Install Referrer install timestamp");
            } else {
                String installReferrer = referrer.getString("install_referrer");
                if (installReferrer == null || installReferrer.isEmpty()) {
                    serviceHandler.getLogger().error.log("No referrer defined in install referrer response");
                } else {
                    serviceHandler.getLogger().verbose.log("InstallReferrer API result", installReferrer);
                    // The leading "?" turns the referrer into a URI query, so "a=1&b=2" becomes
                    // "?a=1&b=2" and parseCampaignParams can read its parameters.
                    StringBuilder sb = new StringBuilder(installReferrer.length() + 1);
                    sb.append("?");
                    sb.append(installReferrer);
                    Bundle campaignParams = serviceHandler.getUtils().parseCampaignParams(Uri.parse(sb.toString()));
                    if (campaignParams == null) {
                        serviceHandler.getLogger().error.log("No campaign params defined in install referrer result");
                    } else {
                        String medium = campaignParams.getString("medium");
                        boolean isAdCampaign = true;
                        // A missing medium, "(not set)" or "organic", matched in any case, counts
                        // as non-ad; any other medium requires a click timestamp.
                        if (medium == null || "(not set)".equalsIgnoreCase(medium) || "organic".equalsIgnoreCase(medium)) {
                            isAdCampaign = false;
                        }
                        if (isAdCampaign) {
                            long clickTimestamp = referrer.getLong("referrer_click_timestamp_seconds", 0L) * 1000;
                            // An ad campaign without a click timestamp logs an error and leaves
                            // the block, so no event is logged.
                            if (clickTimestamp == 0) {
                                serviceHandler.getLogger().error.log("Install Referrer is missing click timestamp for ad campaign");
                                break campaign;
                            }
                            campaignParams.putLong("click_timestamp", clickTimestamp);
                        }
                        // The stored install timestamp prevents duplicates. A matching value means
                        // the event was already logged, and the new value is saved before logging,
                        // so the same response is never logged twice.
                        if (installBeginTimestamp == serviceHandler.getPreferences().installReferrerTimestamp.get()) {
                            serviceHandler.getLogger().verbose.log("Campaign has already been logged");
                        } else {
                            serviceHandler.getPreferences().installReferrerTimestamp.set(installBeginTimestamp);
                            serviceHandler.getLogger().verbose.log("Logging Install Referrer campaign from sdk with ", "referrer API");
                            campaignParams.putString("_cis", "referrer API");
                            serviceHandler.getEventLogger().logEvent("auto", "_cmp", campaignParams);
                        }
                    }
                }
            }
        }
        // When a connection was supplied, it is unbound whatever happened above; the
        // ServiceManager instance is only checked for null.
        if (serviceConnection != null) {
            ServiceManager serviceManager = ServiceManager.getInstance();
            Context context = serviceHandler.context;
            Objects.requireNonNull(serviceManager);
            context.unbindService(serviceConnection);
        }
    }
}
