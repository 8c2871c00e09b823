package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A logged event as it crosses the measurement service: its name, its parameters, where it came
 * from and when it happened (milliseconds).
 */
public final class ParcelableValue extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableValue> CREATOR = new ParcelableValueCreator();

    public final String name;
    public final BundleWrapper params;
    public final String origin;
    public final long timestamp;

    public ParcelableValue(String name, BundleWrapper params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 2 to 5 must match what ParcelableValueCreator reads.
        int headerStart = ParcelUtils.beginObjectHeader(parcel, 20293);
        ParcelUtils.writeString(parcel, 2, this.name, false);
        ParcelUtils.writeParcelable(parcel, 3, this.params, flags, false);
        ParcelUtils.writeString(parcel, 4, this.origin, false);
        ParcelUtils.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        ParcelUtils.finishObjectHeader(parcel, headerStart);
    }

    @Override
    public String toString() {
        return "origin=" + origin + ",name=" + name + ",params=" + (params != null ? params.bundle : null);
    }
}
