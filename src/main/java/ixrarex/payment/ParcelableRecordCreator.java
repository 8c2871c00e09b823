/*
 * Rebuilds a ParcelableRecord from the field-tagged layout that ParcelUtils defines.
 * validateHeader gives the object's end, and each field header is dispatched by id to the matching
 * ParcelUtils reader, which moves the position past that field. ensureAtEnd then checks that the
 * loop stopped exactly at the end before every value goes to the constructor.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reads a ParcelableRecord back from the ids its writeToParcel uses (2 to 23, 20 unused); absent
 * fields keep null, 0 or false, and unknown ids are skipped.
 */
public final class ParcelableRecordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the position just past the object; validateHeader throws ParcelException when the
        // header id is not 20293 or the size runs past the parcel's data.
        int end = ParcelUtils.validateHeader(parcel);
        String key = null;
        String label = null;
        String code = null;
        String title = null;
        String note = null;
        String reference = null;
        String status = null;
        long startTime = 0L;
        long endTime = 0L;
        long createdAt = 0L;
        long amountMinor = 0L;
        long feeMinor = 0L;
        long sequence = 0L;
        int count = 0;
        boolean enabled = false;
        boolean verified = false;
        boolean approved = false;
        boolean reversed = false;
        boolean offline = false;
        // Boxed so that an absent field 21 stays null and can be told apart from a written false,
        // which the primitive flags cannot show.
        Boolean confirmed = null;
        List<String> items = null;
        // Each pass reads at least the 4-byte header, so the position always grows; a field whose
        // size overruns end leaves the position past it and ensureAtEnd then throws.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 2: key = ParcelUtils.readString(parcel, header); break;
                case 3: label = ParcelUtils.readString(parcel, header); break;
                case 4: code = ParcelUtils.readString(parcel, header); break;
                case 5: title = ParcelUtils.readString(parcel, header); break;
                // readLong needs a size of exactly 8, and readInt and readBoolean need 4, so a
                // field written with another width throws ParcelException.
                case 6: startTime = ParcelUtils.readLong(parcel, header); break;
                case 7: endTime = ParcelUtils.readLong(parcel, header); break;
                case 8: note = ParcelUtils.readString(parcel, header); break;
                case 9: enabled = ParcelUtils.readBoolean(parcel, header); break;
                case 10: verified = ParcelUtils.readBoolean(parcel, header); break;
                case 11: createdAt = ParcelUtils.readLong(parcel, header); break;
                case 12: reference = ParcelUtils.readString(parcel, header); break;
                case 13: amountMinor = ParcelUtils.readLong(parcel, header); break;
                case 14: feeMinor = ParcelUtils.readLong(parcel, header); break;
                case 15: count = ParcelUtils.readInt(parcel, header); break;
                case 16: approved = ParcelUtils.readBoolean(parcel, header); break;
                case 17: reversed = ParcelUtils.readBoolean(parcel, header); break;
                case 18: offline = ParcelUtils.readBoolean(parcel, header); break;
                case 19: status = ParcelUtils.readString(parcel, header); break;
                case 21: confirmed = ParcelUtils.readBoolean(parcel, header); break;
                case 22: sequence = ParcelUtils.readLong(parcel, header); break;
                case 23: {
                    // The list sits in its own sized field; reading resumes right after it.
                    int size = ParcelUtils.readSize(parcel, header);
                    int start = parcel.dataPosition();
                    // A size of 0 is how a null list is written, so items stays null and nothing
                    // more is read.
                    if (size != 0) {
                        items = parcel.createStringArrayList();
                        // Jumping to start plus size keeps the next header aligned with the
                        // field's declared size, whatever the list read itself consumed.
                        parcel.setDataPosition(start + size);
                    }
                    break;
                }
                default:
                    // Unknown ids, 20 among them, are skipped by their size, so a parcel carrying
                    // extra fields still reads.
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        // The argument order differs from the declaration order above (note comes before enabled,
        // count after feeMinor) and must match ParcelableRecord's constructor.
        return new ParcelableRecord(key, label, code, title, startTime, endTime, note, enabled, verified, createdAt,
                reference, amountMinor, feeMinor, count, approved, reversed, offline, status, confirmed, sequence, items);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives Parcel.createTypedArray a correctly typed array to fill.
        return new ParcelableRecord[size];
    }
}
