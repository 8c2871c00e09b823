/*
 * Rebuilds a ParcelableRequest from a Parcel. It reads numbered fields until the end of the object
 * given by its header, so fields that are missing keep their defaults of 0, null or false.
 */
package ixrarex.payment;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of the object, and the loop stops there.
        int size = ParcelUtils.validateObjectHeader(parcel);
        int requestCode = 0;
        IBinder responseHandler = null;
        StatusInfo status = null;
        boolean hasListener = false;
        boolean hasAddress = false;

        while (parcel.dataPosition() < size) {
            int fieldHeader = parcel.readInt();
            // Only the low 16 bits select the field: a header of 0x00080004 reads as field 4,
            // hasListener. Unknown numbers are skipped rather than rejected.
            switch (0xFFFF & fieldHeader) {
                case 1 -> requestCode = ParcelUtils.readInt(parcel, fieldHeader);
                case 2 -> responseHandler = ParcelUtils.readIBinder(parcel, fieldHeader);
                case 3 -> status = ParcelUtils.createParcelable(parcel, fieldHeader, StatusInfo.CREATOR);
                case 4 -> hasListener = ParcelUtils.readBoolean(parcel, fieldHeader);
                case 5 -> hasAddress = ParcelUtils.readBoolean(parcel, fieldHeader);
                default -> ParcelUtils.skipUnknownField(parcel, fieldHeader);
            }
        }
        // Checks that reading stopped exactly at the object's end before the request is built.
        ParcelUtils.ensureAtEnd(parcel, size);
        return new ParcelableRequest(requestCode, responseHandler, status, hasListener, hasAddress);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableRequest[size];
    }
}
