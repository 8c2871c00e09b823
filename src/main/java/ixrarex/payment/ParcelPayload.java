package ixrarex.payment;

import android.os.Parcel;

/**
 * A parcelled answer of a string, bytes and a number (fields 2, 3 and 4), as ResponseCreator reads
 * it back (its creator); a null string or null bytes are left out of the parcel.
 */
public final class ParcelPayload extends BaseParcelable {
    public final String stringValue;
    public final byte[] bytesValue;
    public final int intValue;

    public ParcelPayload(String stringValue, byte[] bytesValue, int intValue) {
        this.stringValue = stringValue;
        this.bytesValue = bytesValue;
        this.intValue = intValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelUtils.beginObjectHeader(parcel, ParcelUtils.OBJECT_HEADER);
        ParcelUtils.writeString(parcel, 2, this.stringValue, false);
        if (this.bytesValue != null) {
            int start = ParcelUtils.beginHeader(parcel, 3);
            parcel.writeByteArray(this.bytesValue);
            ParcelUtils.finishHeader(parcel, start);
        }
        ParcelUtils.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.intValue);
        ParcelUtils.finishObjectHeader(parcel, headerStart);
    }
}
