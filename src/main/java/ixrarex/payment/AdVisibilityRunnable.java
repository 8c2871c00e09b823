/*
 * Records that an ad became visible in the AdManager's shared tables, counting repeat sightings
 * per ad key and storing the time each key was first seen. It first requires a non-null owner,
 * then runs the manager's checkState and checks the key with ArgumentChecks.checkNotEmpty.
 */
package ixrarex.payment;

import java.util.Objects;

public final class AdVisibilityRunnable implements Runnable {
    public final AdManager adManager;
    public final String adKey;
    public final long timestamp;

    public AdVisibilityRunnable(AdManager adManager, String adKey, long timestamp) {
        this.adManager = adManager;
        this.adKey = adKey;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        AdManager adManager = this.adManager;
        String adKey = this.adKey;
        long timestamp = this.timestamp;
        Objects.requireNonNull(adManager.owner);
        adManager.checkState();
        ArgumentChecks.checkNotEmpty(adKey);
        // An empty table means no ad is visible yet, so this timestamp starts the visible period.
        if (adManager.visibleCounts.isEmpty()) {
            adManager.firstVisibleTime = timestamp;
        }
        Integer num = adManager.visibleCounts.get(adKey);
        if (num != null) {
            adManager.visibleCounts.put(adKey, Integer.valueOf(num.intValue() + 1));
        } else if (adManager.visibleCounts.size() >= 100) {
            adManager.getLogger().warn.log("Too many ads visible");
        } else {
            adManager.visibleCounts.put(adKey, 1);
            adManager.visibleSince.put(adKey, Long.valueOf(timestamp));
        }
    }
}
