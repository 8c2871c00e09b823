/*
 * Reads contactless limit settings from the first entry of an ApplicationId's limit list and turns
 * them into amounts and 0/1 byte flags. The enabled flag decides whether the secondary limit also
 * counts.
 */
package ixrarex.payment;

import java.util.ArrayList;

public class CardLimitInfo {
    public final ApplicationId source;
    public final boolean enabled;

    public CardLimitInfo(ApplicationId applicationId, boolean z) {
        this.source = applicationId;
        this.enabled = z;
    }

    /**
     * Returns null when the list is empty or its first entry is null. Every other getter
     * dereferences this result, so they all need a non-null first record.
     */
    public ContactlessLimit getRecord() {
        this.source.getContactlessLimits();
        if (((ArrayList) this.source.getContactlessLimits()).size() == 0 || ((ArrayList) this.source.getContactlessLimits()).get(0) == null) {
            return null;
        }
        return (ContactlessLimit) ((ArrayList) this.source.getContactlessLimits()).get(0);
    }

    /**
     * E.g. primary 1000 and secondary 3000: enabled gives 3000, disabled gives 1000.
     */
    public long getMaxAmount() {
        if (this.enabled) {
            return Math.max(getRecord().primaryLimit, getRecord().secondaryLimit);
        }
        return getRecord().primaryLimit;
    }

    public byte getFlagValue() {
        if (!this.enabled) {
            return (byte) (getRecord().primaryLimitEnabled ? 1 : 0);
        }
        return (byte) (getRecord().primaryLimitEnabled && getRecord().secondaryLimitEnabled ? 1 : 0);
    }

    public Integer getCountLimit() {
        return getRecord().countLimitEnabled ? Integer.valueOf((int) getRecord().countLimit) : Integer.valueOf(Integer.MAX_VALUE);
    }

    public byte getHighFlag() {
        return (byte) (getRecord().countLimitEnabled ? 1 : 0);
    }

    public byte getItemFlag() {
        return (byte) (getRecord().itemFlag ? 1 : 0);
    }

    /**
     * Gives Integer.MAX_VALUE when getFlagValue is 0; otherwise the long amount is narrowed to
     * int.
     */
    public Integer getLimitOrMax() {
        return getFlagValue() == 1 ? Integer.valueOf((int) getMaxAmount()) : Integer.valueOf(Integer.MAX_VALUE);
    }
}
