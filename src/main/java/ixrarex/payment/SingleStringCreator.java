/*
 * Rebuilds a ParcelableString from a parcel written as a header-delimited object, reading field 2
 * as the string and skipping every other field.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class SingleStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // field id 2 holds the string
            if ((65535 & header) != 2) {
                ParcelUtils.skipUnknownField(parcel, header);
            } else {
                str = ParcelUtils.createString(parcel, header);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new ParcelableString(str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableString[size];
    }
}
