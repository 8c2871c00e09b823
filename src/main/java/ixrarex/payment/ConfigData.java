/*
 * A serializable value whose equality covers all eight hash fields. Two snapshots match only when
 * every file's hash matches, nulls included.
 */
package ixrarex.payment;

import java.io.Serializable;

/**
 * Hashes of the configuration files last uploaded to the reader, one per file type. A null hash
 * means that file was never uploaded.
 */
public class ConfigData implements Serializable {
    public String iccAppHash;
    public String caKeysHash;
    public String contactlessHash;
    public String currencyHash;
    public String securityModeHash;
    public String terminalHash;
    public String bootHash;
    public String masterHash;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Comparing exact classes instead of using instanceof means a subclass never equals a
        // plain ConfigData.
        if (other == null || ConfigData.class != other.getClass()) return false;
        ConfigData data = (ConfigData) other;
        // Objects.equals counts two nulls as equal, so two never-uploaded files match, while a
        // null against any hash does not.
        return java.util.Objects.equals(iccAppHash, data.iccAppHash)
                && java.util.Objects.equals(caKeysHash, data.caKeysHash)
                && java.util.Objects.equals(contactlessHash, data.contactlessHash)
                && java.util.Objects.equals(currencyHash, data.currencyHash)
                && java.util.Objects.equals(securityModeHash, data.securityModeHash)
                && java.util.Objects.equals(terminalHash, data.terminalHash)
                && java.util.Objects.equals(bootHash, data.bootHash)
                && java.util.Objects.equals(masterHash, data.masterHash);
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields that equals compares, so equal objects always give equal hash
        // codes.
        return java.util.Objects.hash(iccAppHash, caKeysHash, contactlessHash, currencyHash,
                securityModeHash, terminalHash, bootHash, masterHash);
    }
}
