/*
 * Rebuilds a Scope from a parcel. It reads the header's end position, then reads field headers
 * until that position. The low 16 bits of each field header pick the field: 1 is an int, 2 is a
 * string, and anything else is skipped. ensureAtEnd then checks that reading stopped exactly at
 * the end position. Fields that never appear default to 0 and null.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;


public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int position = ParcelUtils.readHeader(parcel);
        int i = 0;
        String string = null;
        while (parcel.dataPosition() < position) {
            final int value = parcel.readInt();
            // Only the low 16 bits choose the field, so a header whose low half is 2 reads the
            // string whatever its high half holds.
            switch (0xFFFF & value) {
                case 1:
                    i = ParcelUtils.readInt(parcel, value);
                    break;
                case 2:
                    string = ParcelUtils.readString(parcel, value);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, value);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, position);
        return new Scope(i, string);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new Scope[size];
    }
}
