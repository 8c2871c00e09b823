/*
 * Runnable that hands an attribute and its record to the owner's analytics service. It always
 * calls prepare first and then logAttribute, so the service is prepared before each attribute is
 * logged.
 */
package ixrarex.payment;

public final class BundleDispatcher implements Runnable {
    public final AnalyticsServiceBinder owner;
    public final ParcelableAttribute attribute;
    public final ParcelableRecord record;

    @Override
    public final void run() {
        this.owner.service.prepare();
        this.owner.service.logAttribute(this.attribute, this.record);
    }

    public BundleDispatcher(AnalyticsServiceBinder owner, ParcelableAttribute parcelableAttribute, ParcelableRecord parcelableRecord) {
        this.owner = owner;
        this.attribute = parcelableAttribute;
        this.record = parcelableRecord;
    }
}
