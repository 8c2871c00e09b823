/*
 * Writes DataRecord objects to a Parcel as numbered fields inside one length-bounded object
 * header, and rebuilds them by reading fields in any order until the header's end. Field ids 2 to
 * 6 carry the label, data holder, file descriptor, offset and payload on both sides, so the two
 * methods must keep those numbers in step.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class DataRecordCreator implements Parcelable.Creator {
    public static void writeToParcel(DataRecord record, Parcel parcel, int flags) {
        // The position returned here is handed to finishHeader at the end, so every field must be
        // written between these two calls.
        int start = ParcelCodec.beginHeader(parcel, 20293);
        ParcelCodec.writeString(parcel, 2, record.label, false);
        ParcelCodec.writeParcelable(parcel, 3, record.dataHolder, flags, false);
        ParcelCodec.writeParcelable(parcel, 4, record.fileDescriptor, flags, false);
        long offset = record.offset;
        // The offset gets a hand-built header for field 5 whose size of 8 matches the bytes
        // written by the following writeLong.
        ParcelCodec.writeHeader(parcel, 5, 8);
        parcel.writeLong(offset);
        byte[] payload = record.payload;
        // A null payload writes no field 6 at all, so the reader leaves its bytes null.
        if (payload != null) {
            int payloadStart = ParcelCodec.beginHeader(parcel, 6);
            parcel.writeByteArray(payload);
            ParcelCodec.finishHeader(parcel, payloadStart);
        }
        ParcelCodec.finishHeader(parcel, start);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's fields stop, and the loop below reads
        // fields until it reaches it.
        int end = ParcelCodec.readObjectHeader(parcel);
        String str = null;
        DataHolder dataHolder = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        byte[] bytes = null;
        // A field missing from the parcel keeps its default here: null for references and 0 for
        // the offset.
        long offset = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the field header hold the field id
            switch (65535 & readInt) {
                case 2:
                    str = ParcelCodec.readString(parcel, readInt);
                    break;
                case 3:
                    dataHolder = ParcelCodec.readParcelable(parcel, readInt, DataHolder.CREATOR);
                    break;
                case 4:
                    parcelFileDescriptor = ParcelCodec.readParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
                    break;
                case 5:
                    offset = ParcelCodec.readLong(parcel, readInt);
                    break;
                case 6:
                    bytes = ParcelCodec.readByteArray(parcel, readInt);
                    break;
                // Unknown field ids are skipped instead of rejected, so data carrying extra fields
                // still reads.
                default:
                    ParcelCodec.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelCodec.ensureAtEnd(parcel, end);
        return new DataRecord(str, dataHolder, parcelFileDescriptor, offset, bytes);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new DataRecord[i];
    }
}
