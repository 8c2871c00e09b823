package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a ParcelableStringPair back: field 2 is the first value, field 3 the second; unknown ids
 * are skipped.
 */
public final class ParcelableStringPairCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateHeader(parcel);
        String firstValue = null;
        String secondValue = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 2:
                    firstValue = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    secondValue = ParcelUtils.readString(parcel, header);
                    break;
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new ParcelableStringPair(firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableStringPair[size];
    }
}
