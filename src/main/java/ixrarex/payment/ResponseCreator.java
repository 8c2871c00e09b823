/*
 * Rebuilds a ParcelPayload from a Parcel by reading field headers until the object's end position.
 * It takes a string from field 2, bytes from field 3 and an int from field 4, and skips any other
 * id. newArray supplies the typed array that Parcelable needs.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position bounds the read loop below.
        int end = ParcelUtils.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: the int stays 0 and the bytes and
        // string stay null.
        int intValue = 0;
        byte[] bytesValue = null;
        String stringValue = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of a field header hold the field id
            switch (0xffff & header) {
                // If an id repeats, the later read overwrites the earlier value, so the last one
                // wins.
                case 2: {
                    stringValue = ParcelUtils.readString(parcel, header);
                    break;
                }
                case 3: {
                    bytesValue = ParcelUtils.readBytes(parcel, header);
                    break;
                }
                case 4: {
                    intValue = ParcelUtils.readInt(parcel, header);
                    break;
                }
                default: {
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new ParcelPayload(stringValue, bytesValue, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelPayload[size];
    }
}
