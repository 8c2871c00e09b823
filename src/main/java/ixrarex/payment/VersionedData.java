/*
 * Parcelable record made of a version number, a status header and an optional request extension,
 * written field by field through ParcelUtils.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedData extends BaseParcelable {
    public final int version;

    public final StatusInfo header;

    public final ParcelableRequest extension;


    /**
     * Default values: version 1, a header of StatusInfo(8, null) and no extension.
     */
    public VersionedData() {
        this(
                1,
                new StatusInfo(8, null),
                null
        );
    }

    public VersionedData(int version,
                  StatusInfo header,
                  ParcelableRequest extension) {
        this.version = version;
        this.header = header;
        this.extension = extension;
    }

    public static final Parcelable.Creator<VersionedData> CREATOR = new VersionedDataCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned start position is needed by finishObjectHeader below to close the object
        // header.
        int start = ParcelUtils.beginObjectHeader(out,20293);
        // Field 1 is declared as 4 bytes, the size of the int written right after.
        ParcelUtils.writeHeader(out, 1, 4);
        out.writeInt(version);
        // Fields 2 and 3 follow in id order.
        ParcelUtils.writeParcelable(out, 2, header, flags, false);
        ParcelUtils.writeParcelable(out, 3, extension, flags, false);
        ParcelUtils.finishObjectHeader(out, start);
    }
}
