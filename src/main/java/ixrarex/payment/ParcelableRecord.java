/*
 * Immutable record that writes itself to an Android Parcel in a tagged layout: each field goes
 * under its own numeric id with a header giving its size, all inside one object header closed at
 * the end. ParcelableRecordCreator reads it back. The two constructors take the same fields in
 * different orders; only the first checks the key and turns an empty label into null.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public final class ParcelableRecord extends BaseParcelable {
    /**
     * Android finds the reader through this static field, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();

    public final String key;
    public final String label;

    public final String code;
    public final String title;
    public final String note;
    public final String reference;
    public final String status;
    public final long createdAt;
    public final long startTime;
    public final long endTime;
    public final long amountMinor;
    public final long feeMinor;
    public final long sequence;

    public final int count;
    public final boolean enabled;
    public final boolean verified;
    public final boolean approved;
    public final boolean reversed;
    public final boolean offline;
    public final Boolean confirmed;
    public final List<String> items;

    /**
     * Takes createdAt right after code, where the other constructor takes it after verified; the
     * argument types pick the overload.
     */
    public ParcelableRecord(
            String key, String label,
            String code,
            long createdAt,
            String title,
            long startTime,
            long endTime,
            String note,
            boolean enabled,
            boolean verified,
            String reference,
            long amountMinor,
            long feeMinor,
            int count,
            boolean approved,
            boolean reversed,
            boolean offline,
            String status,
            Boolean confirmed,
            long sequence,
            List<String> items) {
        // Only this constructor passes key to checkNotNull before storing it.
        ParcelUtils.checkNotNull(key);
        this.key = key;
        // TextUtils.isEmpty is true for both null and "", so a label of "" is stored as null and
        // the record has a single "no label" state.
        this.label = TextUtils.isEmpty(label) ? null : label;

        this.code = code;
        this.createdAt = createdAt;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.note = note;
        this.enabled = enabled;
        this.verified = verified;
        this.reference = reference;
        this.amountMinor = amountMinor;
        this.feeMinor = feeMinor;
        this.count = count;
        this.approved = approved;
        this.reversed = reversed;
        this.offline = offline;
        this.status = status;
        this.confirmed = confirmed;
        this.sequence = sequence;
        this.items = items;
    }

    /**
     * Stores every argument as given: no key check and no label normalization, so "" stays "".
     */
    public ParcelableRecord(
            String key, String label,
            String code,
            String title,
            long startTime,
            long endTime,
            String note,
            boolean enabled,
            boolean verified,
            long createdAt,
            String reference,
            long amountMinor,
            long feeMinor,
            int count,
            boolean approved,
            boolean reversed,
            boolean offline,
            String status,
            Boolean confirmed,
            long sequence,
            List<String> items) {
        this.key = key;
        this.label = label;

        this.code = code;
        this.createdAt = createdAt;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.note = note;
        this.enabled = enabled;
        this.verified = verified;
        this.reference = reference;
        this.amountMinor = amountMinor;
        this.feeMinor = feeMinor;
        this.count = count;
        this.approved = approved;
        this.reversed = reversed;
        this.offline = offline;
        this.status = status;
        this.confirmed = confirmed;
        this.sequence = sequence;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // 20293 is the id of the object header
        final int size = ParcelUtils.beginHeader(dest, 20293);

        // Field ids run from 2 to 23 with 20 unused, and must agree with what
        // ParcelableRecordCreator reads.
        ParcelUtils.writeString(dest, 2, key, false);
        ParcelUtils.writeString(dest, 3, label, false);
        ParcelUtils.writeString(dest, 4, code, false);
        ParcelUtils.writeString(dest, 5, title, false);

        // Fixed-width fields get a header with their byte length, 8 for a long and 4 for an int,
        // followed by the raw value.
        ParcelUtils.writeHeader(dest, 6, 8);
        dest.writeLong(startTime);
        ParcelUtils.writeHeader(dest, 7, 8);
        dest.writeLong(endTime);

        ParcelUtils.writeString(dest, 8, note, false);

        ParcelUtils.writeHeader(dest, 9, 4);
        // Booleans are stored as a 4-byte int, 1 for true and 0 for false.
        dest.writeInt(enabled ? 1 : 0);
        ParcelUtils.writeHeader(dest, 10, 4);
        dest.writeInt(verified ? 1 : 0);

        ParcelUtils.writeHeader(dest, 11, 8);
        // createdAt goes out as id 11, after verified, although other constructor orders differ;
        // the parcel order is set by these writes alone.
        dest.writeLong(createdAt);

        ParcelUtils.writeString(dest, 12, reference, false);

        ParcelUtils.writeHeader(dest, 13, 8);
        dest.writeLong(amountMinor);
        ParcelUtils.writeHeader(dest, 14, 8);
        dest.writeLong(feeMinor);
        ParcelUtils.writeHeader(dest, 15, 4);
        dest.writeInt(count);

        ParcelUtils.writeHeader(dest, 16, 4);
        dest.writeInt(approved ? 1 : 0);
        ParcelUtils.writeHeader(dest, 17, 4);
        dest.writeInt(reversed ? 1 : 0);
        ParcelUtils.writeHeader(dest, 18, 4);
        dest.writeInt(offline ? 1 : 0);

        ParcelUtils.writeString(dest, 19, status, false);

        // A null confirmed writes no field at all, so absence, 0 and 1 keep null, false and true
        // apart.
        if (confirmed != null) {
            ParcelUtils.writeHeader(dest, 21, 4);
            dest.writeInt(confirmed.booleanValue() ? 1 : 0);
        }
        ParcelUtils.writeHeader(dest, 22, 8);
        dest.writeLong(sequence);

        // A null list is left out; otherwise a nested header wraps the list, whose byte length
        // varies with its contents.
        if (items != null) {
            final int itemsSize = ParcelUtils.beginHeader(dest, 23);
            dest.writeStringList(items);
            ParcelUtils.finishHeader(dest, itemsSize);
        }

        // Closes the object header opened at the start, covering every field written above.
        ParcelUtils.finishHeader(dest, size);
    }
}
