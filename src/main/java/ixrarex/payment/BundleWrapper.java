/*
 * Wraps an Android Bundle as a Parcelable that can be iterated over its keys. writeToParcel writes
 * a copy of the bundle as field 2 inside an object header, and CREATOR rebuilds instances when
 * reading. The typed getters read straight from the wrapped bundle.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class BundleWrapper extends BaseParcelable implements Iterable<String> {
    /**
     * Android requires a public static CREATOR for Parcelable types; BundleParcelCreator is what
     * reconstructs instances from a parcel.
     */
    public static final Parcelable.Creator<BundleWrapper> CREATOR =
            new BundleParcelCreator();
    public final Bundle bundle;


    @Override
    public final Iterator<String> iterator() {
        return new BundleKeyIterator(this);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Begin and finish must bracket the field writes: finishObjectHeader uses the returned
        // start position to record the object's length.
        int headerStart = ParcelUtils.beginObjectHeader(parcel, 20293);
        ParcelUtils.writeBundle(parcel, 2, copyBundle(), false);
        ParcelUtils.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Bundle.getDouble and getLong return 0 for a missing key, so these boxed results are never
     * null.
     */
    public final Double getDouble(String key) {
        return this.bundle.getDouble(key);
    }

    public final Long getLong(String key) {
        return this.bundle.getLong(key);
    }

    public final String getString(String key) {
        return this.bundle.getString(key);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    /**
     * The Bundle copy constructor gives a new map of the same entries, so changes to the copy's
     * keys do not reach the wrapped bundle.
     */
    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }
}
