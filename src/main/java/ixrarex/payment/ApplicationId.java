/*
 * Holds one application's identification and terminal parameters as immutable values, mostly
 * hex-like strings, together with a list of contactless limits. The constructor fills in defaults
 * for two optional strings, copies the limit list and derives the byte length of the full
 * identifier. equals, hashCode and toString all cover the same full set of fields, so two
 * instances built from the same inputs compare and hash alike.
 */
package ixrarex.payment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ApplicationId implements Serializable {
    public final AppIdType appIdType;
    public final String registeredAppProviderId;
    public final String proprietaryAppIdExtension;
    public final String terminalAppVersion;
    public final String priorityIndex;
    public final String appSelectionFlag;
    public final String terminalRiskManagementData;
    public final List<ContactlessLimit> contactlessLimits;
    public final String label;
    /**
     * Derived in the constructor from the provider id and extension, and never passed in directly.
     */
    public final int aidLength;
    public final String tacDefault;
    public final String tacDenial;
    public final String tacOnline;
    public final String terminalCapabilities;
    public final String terminalCapabilitiesForRefund;
    public final String contactlessApplicationCapabilities;

    public final ContactlessMode contactlessMode;

    /**
     * Parameter order differs from field order: the three tac values come in as online, denial,
     * default, and the type comes after them, so callers must match this signature exactly.
     */
    public ApplicationId(
            String registeredAppProviderId,
            String proprietaryAppIdExtension,
            String terminalAppVersion,
            String priorityIndex,
            String appSelectionFlag,
            String terminalRiskManagementData,
            List<ContactlessLimit> contactlessLimits,
            String tacOnline,
            String tacDenial,
            String tacDefault,
            AppIdType appIdType,
            String label,
            String terminalCapabilities,
            String terminalCapabilitiesForRefund,
            ContactlessMode contactlessMode,
            String contactlessApplicationCapabilities
    ) {
        this.appIdType = appIdType;
        this.registeredAppProviderId = registeredAppProviderId;
        // A null extension becomes an empty string, so later concatenation and equality see ""
        // rather than null.
        this.proprietaryAppIdExtension = proprietaryAppIdExtension != null ? proprietaryAppIdExtension : "";
        this.terminalAppVersion = terminalAppVersion;
        this.priorityIndex = priorityIndex;
        this.appSelectionFlag = appSelectionFlag;
        this.terminalRiskManagementData = terminalRiskManagementData;
        // The list is copied, so later changes to the caller's list do not reach this object.
        // Passing a null list throws NullPointerException from the ArrayList constructor.
        this.contactlessLimits = new ArrayList<>(contactlessLimits);
        // Counts two characters per byte and rounds up. For example, a 10-character provider id
        // plus a 4-character extension gives 14 / 2.0 = 7, and 13 characters would give 6.5,
        // rounded up to 7.
        this.aidLength = (int) Math.ceil((this.registeredAppProviderId + this.proprietaryAppIdExtension).length() / 2.0);
        this.tacDefault = tacDefault;
        this.tacDenial = tacDenial;
        this.tacOnline = tacOnline;
        this.label = label;
        this.terminalCapabilities = terminalCapabilities;
        this.terminalCapabilitiesForRefund = terminalCapabilitiesForRefund;
        this.contactlessMode = contactlessMode;
        // When no value is supplied, this fixed default is stored, so the field is never null.
        this.contactlessApplicationCapabilities =
                contactlessApplicationCapabilities != null ? contactlessApplicationCapabilities : "2400404BF9";
    }

    /**
     * Returns a fresh copy on each call, so callers cannot alter the stored list through it.
     */
    public List<ContactlessLimit> getContactlessLimits() {
        return new ArrayList<>(contactlessLimits);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class match, so an instance of any subclass never equals an ApplicationId.
        if (null == o || ApplicationId.class != o.getClass()) return false;
        ApplicationId that = (ApplicationId) o;
        // The limit lists compare element by element and in order, so the same limits in a
        // different order make two ids unequal.
        return this.aidLength == that.aidLength
                && Objects.equals(this.registeredAppProviderId, that.registeredAppProviderId)
                && Objects.equals(this.proprietaryAppIdExtension, that.proprietaryAppIdExtension)
                && Objects.equals(this.terminalAppVersion, that.terminalAppVersion)
                && Objects.equals(this.tacDefault, that.tacDefault)
                && Objects.equals(this.tacDenial, that.tacDenial)
                && Objects.equals(this.tacOnline, that.tacOnline)
                && Objects.equals(this.priorityIndex, that.priorityIndex)
                && Objects.equals(this.appSelectionFlag, that.appSelectionFlag)
                && Objects.equals(this.terminalRiskManagementData, that.terminalRiskManagementData)
                && Objects.equals(this.contactlessLimits, that.contactlessLimits)
                && this.appIdType == that.appIdType
                && Objects.equals(this.label, that.label)
                && Objects.equals(this.terminalCapabilities, that.terminalCapabilities)
                && Objects.equals(this.terminalCapabilitiesForRefund, that.terminalCapabilitiesForRefund)
                && this.contactlessMode == that.contactlessMode
                && Objects.equals(this.contactlessApplicationCapabilities, that.contactlessApplicationCapabilities);
    }

    /**
     * Hashes exactly the fields compared in equals, which keeps equal instances at equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(registeredAppProviderId, proprietaryAppIdExtension, terminalAppVersion, aidLength, tacDefault,
                tacDenial, tacOnline, priorityIndex, appSelectionFlag, terminalRiskManagementData, contactlessLimits,
                appIdType, label, terminalCapabilities, terminalCapabilitiesForRefund, contactlessMode, contactlessApplicationCapabilities);
    }

    @Override
    public String toString() {
        return "ApplicationId{" +
                "registeredAppProviderId='" + registeredAppProviderId + '\'' +
                ", proprietaryAppIdExtension='" + proprietaryAppIdExtension + '\'' +
                ", terminalAppVersion='" + terminalAppVersion + '\'' +
                ", aidLength=" + aidLength +
                ", tacDefault='" + tacDefault + '\'' +
                ", tacDenial='" + tacDenial + '\'' +
                ", tacOnline='" + tacOnline + '\'' +
                ", priorityIndex='" + priorityIndex + '\'' +
                ", appSelectionFlag='" + appSelectionFlag + '\'' +
                ", terminalRiskManagementData='" + terminalRiskManagementData + '\'' +
                ", contactlessLimits=" + contactlessLimits +
                ", appIdType=" + appIdType +
                ", label='" + label + '\'' +
                ", terminalCapabilities='" + terminalCapabilities + '\'' +
                ", terminalCapabilitiesForRefund='" + terminalCapabilitiesForRefund + '\'' +
                ", contactlessMode=" + contactlessMode +
                ", contactlessApplicationCapabilities='" + contactlessApplicationCapabilities + '\'' +
                '}';
    }
}
