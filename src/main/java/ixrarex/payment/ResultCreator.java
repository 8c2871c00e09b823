/*
 * Rebuilds a ResultParcel from a Parcel laid out as a header-marked block of tagged fields.
 * readHeader returns the block's end position, and the loop reads each field header and dispatches
 * on its id. finishHeader then closes the block at that end. Ids 2 to 5 fill a long, a ResultItem
 * array, an int and a boolean; fields that are absent keep null, 0, 0 and false.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
    public ResultCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ResultItem[] items = null;
        long longValue = 0L;
        boolean flag = false;
        int end = ParcelReader.readHeader(parcel);
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header carry the field id. For example, a header of 65539
            // (65536 + 3) gives id 3.
            switch (65535 & header) {
                case 2: {
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                }
                case 3: {
                    items = ParcelReader.readTypedArray(parcel, header, ResultItem.CREATOR);
                    break;
                }
                case 4: {
                    intValue = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 5: {
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                }
                default: {
                    // Unrecognized ids are skipped using their header instead of failing, so the
                    // loop keeps its position in the parcel.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new ResultParcel(longValue, items, intValue, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultParcel[size];
    }
}
