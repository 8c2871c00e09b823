/*
 * Rebuilds a SettingsRecord from a Parcel written as a header-delimited object of tagged fields,
 * and makes typed arrays of it.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelUtils.readObjectHeader(in);
        int leastNonDefaultTargetSdk = 0;
        boolean protectedDeviceId = false;
        // Reads tag by tag until end. Field 2 sets the int and field 3 the boolean, and other ids
        // are skipped, so absent fields keep 0 and false.
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The low 16 bits of the header hold the field id
            switch (header & '\uffff') {
                case 2:
                    leastNonDefaultTargetSdk = ParcelUtils.readInt(in, header);
                    break;
                case 3:
                    protectedDeviceId = ParcelUtils.readBoolean(in, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(in, header);
            }
        }
        ParcelUtils.ensureAtEnd(in, end);
        return new SettingsRecord(leastNonDefaultTargetSdk, protectedDeviceId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SettingsRecord[size];
    }
}
