/*
 * Carries two strings through an Android Parcel. CREATOR rebuilds instances on the receiving side.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair extends BaseParcelable {

    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new ParcelableStringPairCreator();

    public String firstValue;
    public String secondValue;

    public ParcelableStringPair(String firstValue, String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginHeader returns the position that finishHeader needs in order to close the header,
        // so the two calls must bracket every field write.
        int pos = ParcelUtils.beginHeader(out, 20293);

        // The strings are written as fields 2 and 3, in that order.
        ParcelUtils.writeString(out, 2, firstValue, false);
        ParcelUtils.writeString(out, 3, secondValue, false);

        ParcelUtils.finishHeader(out, pos);
    }

}
