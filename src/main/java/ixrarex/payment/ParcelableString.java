package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels a single string.
 */
public final class ParcelableString extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableString> CREATOR = new SingleStringCreator();
    public final String value;

    public ParcelableString(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value goes in as field 2, between the header start and its finish. Any reader must
        // use the same field id.
        int headerStart = ParcelUtils.beginObjectHeader(parcel, 20293);
        ParcelUtils.writeString(parcel, 2, this.value, false);
        ParcelUtils.finishObjectHeader(parcel, headerStart);
    }
}
