/*
 * Rebuilds a ResultItem from a parcel by reading tagged fields up to the object's end position,
 * keeping the name, count and sum it finds and skipping unknown ids.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int header = ParcelUtils.readObjectHeader(in);
        String name = null;
        int count = 0;
        // Defaults for fields absent from the parcel: a null name, a count of zero and a sum of
        // -1.
        long sum = -1;
        while (in.dataPosition() < header) {
            int field = in.readInt();
            // Low 16 bits carry the field id
            switch (field & 0xffff) {
                case 1:
                    name = ParcelUtils.readString(in, field);
                    break;
                case 2:
                    count = ParcelUtils.readInt(in, field);
                    break;
                case 3:
                    sum = ParcelUtils.readLong(in, field);
                    break;
                default:
                    ParcelUtils.skipUnknownField(in, field);
                    break;
            }
        }
        // ensureAtEnd checks the read position against the header's end before the item is built.
        ParcelUtils.ensureAtEnd(in, header);

        return new ResultItem(name, count, sum);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResultItem[i];
    }
}
