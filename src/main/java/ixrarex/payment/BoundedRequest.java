/*
 * Extends a detector result with a flag and two counts. The constructor stores minScanResults as
 * maxItems and numPages as pageSize.
 */
package ixrarex.payment;

public final class BoundedRequest extends DetectorResult {
    public final boolean enabled;
    public final int maxItems;
    public final int pageSize;

    public BoundedRequest(BitMatrix data, ResultPoint[] points, boolean isEnabled,
                          int minScanResults, int numPages) {
        super(data, points);
        this.enabled = isEnabled;
        this.maxItems = minScanResults;
        this.pageSize = numPages;
    }
}
