package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a ParcelableValue back: fields 2 to 5 in any order, unknown ids skipped.
 */
public final class ParcelableValueCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateHeader(parcel);
        String name = null;
        BundleWrapper params = null;
        String origin = null;
        long timestamp = 0L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 2:
                    name = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    params = ParcelUtils.readParcelable(parcel, header, BundleWrapper.CREATOR);
                    break;
                case 4:
                    origin = ParcelUtils.readString(parcel, header);
                    break;
                case 5:
                    timestamp = ParcelUtils.readLong(parcel, header);
                    break;
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new ParcelableValue(name, params, origin, timestamp);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableValue[size];
    }
}
