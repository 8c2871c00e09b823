/*
 * Holds an OAuth scope URI with its version code, refuses a blank URI, writes both as numbered
 * fields into a Parcel, and compares scopes by URI alone.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An OAuth 2.0 scope a sign-in asks for, named by its URI.
 */
public final class Scope extends BaseParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new ScopeCreator();

    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        // A URI of only whitespace, such as "  ", also throws, so scopeUri is never null and
        // equals, hashCode and toString use it without a check.
        if (scopeUri == null || scopeUri.trim().isEmpty()) {
            throw new IllegalArgumentException("scopeUri must not be null or empty");
        }
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Field ids 1 and 2 must match what ScopeCreator reads back.
        int headerPosition = ParcelUtils.beginObjectHeader(out, 20293);
        // Field 1 is declared 4 bytes long, the size of the int written next.
        ParcelUtils.writeHeader(out, 1, 4);
        out.writeInt(this.versionCode);
        ParcelUtils.writeString(out, 2, this.scopeUri, false);
        ParcelUtils.finishObjectHeader(out, headerPosition);
    }

    @Override
    public boolean equals(Object other) {
        // versionCode plays no part: two scopes with the same URI and different version codes are
        // equal.
        return this == other || (other instanceof Scope && scopeUri.equals(((Scope) other).scopeUri));
    }

    @Override
    public int hashCode() {
        // Hashes the URI alone, so equal scopes always hash alike.
        return scopeUri.hashCode();
    }

    @Override
    public String toString() {
        return scopeUri;
    }
}
