/*
 * Rebuilds a BundleParcel from a parcel. It reads tagged fields up to the end offset returned by
 * the header check, keeps the Bundle from field 2 and skips all others. Finally it checks the read
 * stopped exactly at that end.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int validate = ParcelUtils.validateHeader(in);
        Bundle bundle = null;
        while (in.dataPosition() < validate) {
            int verifyPath = in.readInt();
            // The low 16 bits of the header int select the field; the full int goes to the reader.
            switch (65535 & verifyPath) {
                case 2:
                    bundle = ParcelUtils.readBundle(in, verifyPath);
                    break;
                default:
                    ParcelUtils.skipField(in, verifyPath);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(in, validate);
        return new BundleParcel(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleParcel[size];
    }
}
