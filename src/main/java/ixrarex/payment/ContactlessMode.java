/*
 * Immutable, serializable pair of contactless flags compared as a value: two modes are equal only
 * when both flags match.
 */
package ixrarex.payment;

import java.io.Serializable;

/**
 * The two contactless options an application may allow; a kernel excludes the ones that are
 * not allowed.
 */
public final class ContactlessMode implements Serializable {
    public final boolean allowFirst;
    public final boolean allowSecond;

    public ContactlessMode(boolean allowFirst, boolean allowSecond) {
        this.allowFirst = allowFirst;
        this.allowSecond = allowSecond;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ContactlessMode)) {
            return false;
        }
        ContactlessMode that = (ContactlessMode) other;
        return allowFirst == that.allowFirst && allowSecond == that.allowSecond;
    }

    @Override
    public int hashCode() {
        // Gives each of the four flag combinations its own code from 0 to 3, with allowFirst worth
        // 2 and allowSecond worth 1. For example, (true, false) hashes to 2 and (true, true) to 3.
        return (allowFirst ? 2 : 0) + (allowSecond ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ContactlessMode{allowFirst=" + allowFirst + ", allowSecond=" + allowSecond + '}';
    }
}
