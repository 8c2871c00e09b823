/*
 * Parcelable creator that rebuilds a VersionedData from a parcel holding a header-bounded run of
 * tagged fields.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReturnCodeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelUtils.readHeader(in);
        StatusInfo statusInfo = null;
        int versionCode = 0;
        ParcelableRequest request = null;

        // Reads until the end position from the header. Each field's int header carries its id in
        // the low 16 bits; for example, low bits 3 read a ParcelableRequest.
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (65535 & header) {
                case 1:
                    versionCode = ParcelUtils.readInt(in, header);
                    break;
                case 2:
                    statusInfo = ParcelUtils.readParcelable(in, header, StatusInfo.CREATOR);
                    break;
                case 3:
                    request = ParcelUtils.readParcelable(in, header, ParcelableRequest.CREATOR);
                    break;
                // Unknown ids are skipped rather than failing. Absent fields keep versionCode 0
                // and a null status and request.
                default:
                    ParcelUtils.skipUnknownField(in, header);
            }
        }

        ParcelUtils.finishHeader(in, end);
        return new VersionedData(versionCode, statusInfo, request);
    }

    @Override
    public final Object[] newArray(int size) {
        // New arrays hold only nulls.
        return new VersionedData[size];
    }
}
