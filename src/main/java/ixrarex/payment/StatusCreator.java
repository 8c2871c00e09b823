/*
 * Rebuilds a StatusInfo from a Parcel. It reads two ints, a PendingIntent and a string by field
 * number up to the end of the object given by the header; fields that are missing stay 0 or null.
 */
package ixrarex.payment;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class StatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = ParcelUtils.validateObjectHeader(parcel);
        int qrCode = 0;
        int format = 0;
        String content = null;
        PendingIntent intent = null;

        while (parcel.dataPosition() < size) {
            int fieldHeader = parcel.readInt();
            // The low 16 bits of each header select the field: a header of 0x00040003 reads field
            // 3, the PendingIntent. Unknown numbers are skipped.
            switch (0xFFFF & fieldHeader) {
                case 1 -> qrCode = ParcelUtils.readInt(parcel, fieldHeader);
                case 2 -> format = ParcelUtils.readInt(parcel, fieldHeader);
                case 3 -> intent = ParcelUtils.createParcelable(parcel, fieldHeader, PendingIntent.CREATOR);
                case 4 -> content = ParcelUtils.createString(parcel, fieldHeader);
                default -> ParcelUtils.skipUnknownField(parcel, fieldHeader);
            }
        }
        // Checks that the position ended exactly at the object's end.
        ParcelUtils.ensureAtEnd(parcel, size);
        return new StatusInfo(qrCode, format, intent, content);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusInfo[size];
    }
}
