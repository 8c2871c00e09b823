/*
 * Serializable key with six public, mutable fields; every field starts null except kind, which
 * starts at UNKNOWN.
 */
package ixrarex.payment;

import java.io.Serializable;

/**
 * Equality and hash use only owner, label, code and tag. Two keys that differ only in version or kind
 * are equal.
 */
public class ResultKey implements Serializable {
    public ConfigData owner = null;
    public String label = null;
    public String code = null;
    public String version = null;
    public UpdateStatus kind = UpdateStatus.UNKNOWN;
    public String tag = null;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // ResultKey, even when the fields match.
        if (other == null || ResultKey.class != other.getClass()) return false;

        ResultKey result = (ResultKey) other;
        if (owner != null ? !owner.equals(result.owner) : result.owner != null) return false;
        if (label != null ? !label.equals(result.label) : result.label != null) return false;
        if (code != null ? !code.equals(result.code) : result.code != null) return false;
        return tag != null ? tag.equals(result.tag) : result.tag == null;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31 in the same order equals checks them, and a
        // null field adds 0. With all four null the hash is 0; with only tag set it is tag's hash.
        // The fields are public and mutable, so a key must not change after it goes into a
        // hash-based collection.
        int tr = owner != null ? owner.hashCode() : 0;
        tr = 31 * tr + (label != null ? label.hashCode() : 0);
        tr = 31 * tr + (code != null ? code.hashCode() : 0);
        return tr * 31 + (tag != null ? tag.hashCode() : 0);
    }
}
