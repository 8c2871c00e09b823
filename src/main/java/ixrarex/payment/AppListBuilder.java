package ixrarex.payment;

import com.melmerio.l2.PAYWAVE_APPLIST;

/**
 * Builds the Visa kernel's application entry from an AID configuration: the AID (provider id and
 * extension, aidLength bytes), the selection flag and the reader limits. The flag given here is
 * the one CardLimitInfo takes (both transaction limits apply when it is set).
 */
public class AppListBuilder extends NullSafeConverter<ApplicationId, PAYWAVE_APPLIST> {
    public final boolean bothLimits;

    public AppListBuilder(boolean bothLimits) {
        this.bothLimits = bothLimits;
    }

    @Override
    public PAYWAVE_APPLIST convert(ApplicationId applicationId) {
        PAYWAVE_APPLIST app = new PAYWAVE_APPLIST();
        app.AidLen = (byte) applicationId.aidLength;
        byte[] aid = HexUtils2.hexToBytesChecked(applicationId.registeredAppProviderId + applicationId.proprietaryAppIdExtension);
        System.arraycopy(aid, 0, app.AID, 0, app.AidLen);
        if (applicationId.appSelectionFlag != null) {
            app.SelFlag = HexUtils2.hexToBytesChecked(applicationId.appSelectionFlag)[0];
        }
        CardLimitInfo limitInfo = new CardLimitInfo(applicationId, bothLimits);
        ContactlessLimit limit = limitInfo.getRecord();
        // Without a limit record the limits keep the values PAYWAVE_APPLIST was constructed with.
        if (limit != null) {
            app.CVMLimit = limitInfo.getCountLimit();
            app.TransLimit = limitInfo.getLimitOrMax();
            app.FloorLimit = limit.floorLimitCheck && limit.floorLimit != null ? Integer.parseInt(limit.floorLimit) : 0;
        }
        return app;
    }
}
