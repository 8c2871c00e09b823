/*
 * Rebuilds a ParcelableOperation from a parcel written as a series of tagged fields. The reader
 * gets the end position from the header, then reads field headers until it reaches that position.
 * Each field id is dispatched to the matching typed reader, and unknown ids are skipped. After
 * checking the end, it builds the object. Fields that never appear keep null, false or 0.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelDataCreator implements Parcelable.Creator {

    @Override public final Object createFromParcel(Parcel parcel) {
        // The value returned here is the end position that the loop compares with dataPosition.
        int parcelSize = ParcelUtils.readHeader(parcel);
        ParcelableValue money2 = null;
        ParcelableValue money3 = null;
        String string1 = null;
        String string2 = null;
        ParcelableAttribute parcelableAttribute1 = null;
        String string3 = null;
        ParcelableValue money5 = null;
        boolean doCallback = false;

        long l1, l2, l3;
        l1 = l2 = l3 = 0L;
        // Fields may come in any order. A repeated id overwrites the value read earlier.
        while (parcel.dataPosition() < parcelSize) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 2:
                    string1 = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    string2 = ParcelUtils.readString(parcel, header);
                    break;
                case 4:
                    parcelableAttribute1 = ParcelUtils.readParcelable(parcel, header,
                            ParcelableAttribute.CREATOR);
                    break;
                case 5:
                    l1 = ParcelUtils.readLong(parcel, header);
                    break;
                case 6:
                    doCallback = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 7:
                    string3 = ParcelUtils.readString(parcel, header);
                    break;
                case 8:
                    money5 = ParcelUtils.readParcelable(parcel, header,
                            ParcelableValue.CREATOR);
                    break;
                case 9:
                    l2 = ParcelUtils.readLong(parcel, header);
                    break;
                case 10:
                    money2 = ParcelUtils.readParcelable(parcel, header,
                            ParcelableValue.CREATOR);
                    break;
                case 11:
                    l3 = ParcelUtils.readLong(parcel, header);
                    break;
                case 12:
                    money3 = ParcelUtils.readParcelable(parcel, header,
                            ParcelableValue.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped instead of failing, so parcels carrying extra fields
                    // still read.
                    ParcelUtils.skipUnknownField(parcel, header);
            }
        }
        // Run after the loop, with the same end position it used.
        ParcelUtils.checkEnd(parcel, parcelSize);
        // Arguments follow field ids 2 through 12 in order.
        return new ParcelableOperation(string1, string2, parcelableAttribute1, l1, doCallback, string3, money5, l2, money2, l3, money3);
    }

    /**
     * Gives typed arrays, as Parcelable.Creator requires.
     */
    @Override public final Object[] newArray(int size) {
        return new ParcelableOperation[size];
    }
}
