/*
 * Rebuilds a Status from tagged parcel fields. Fields 1 and 1000 are ints, field 2 is a string and
 * field 3 is a PendingIntent. Unknown fields are skipped and the end position is checked. Missing
 * fields stay 0 or null.
 */
package ixrarex.payment;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int t = ParcelUtils.validateHeader(parcel);
        String str = null;
        PendingIntent pendingIntent = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < t) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header int are the field id; the full int is passed to each
            // reader.
            switch (65535 & readInt) {
                case 1:
                    i2 = ParcelUtils.readInt(parcel, readInt);
                    break;
                case 2:
                    str = ParcelUtils.readString(parcel, readInt);
                    break;
                case 3:
                    pendingIntent = ParcelUtils.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 1000:
                    i = ParcelUtils.readInt(parcel, readInt);
                    break;
                default:
                    ParcelUtils.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, t);
        // Field 1000 becomes the first constructor argument and field 1 the second.
        return new Status(i, i2, str, pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
