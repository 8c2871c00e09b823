/*
 * Parcelable record of one operation: its id, code, type, three long time values, final flag,
 * description and three nested amounts. writeToParcel writes each field under a numbered field
 * header inside an object header, and CREATOR rebuilds instances from a parcel. The copy
 * constructor copies field references, so the nested parcelable values are shared with the source
 * object.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableOperation extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableOperation> CREATOR = new ParcelDataCreator();

    public String id;
    public String code;
    public ParcelableAttribute type;
    public long timestamp;
    public boolean isFinal;
    public String description;
    public ParcelableValue amount;
    public long processedAt;
    public ParcelableValue fee;
    public long duration;
    public ParcelableValue total;

    public ParcelableOperation(ParcelableOperation operation) {
        this.id = operation.id;
        this.code = operation.code;
        this.type = operation.type;
        this.timestamp = operation.timestamp;
        this.isFinal = operation.isFinal;
        this.description = operation.description;
        this.amount = operation.amount;
        this.processedAt = operation.processedAt;
        this.fee = operation.fee;
        this.duration = operation.duration;
        this.total = operation.total;
    }

    public ParcelableOperation(String id, String code, ParcelableAttribute type, long timestamp, boolean isFinal, String description, ParcelableValue amount, long processedAt, ParcelableValue fee, long duration, ParcelableValue total) {
        this.id = id;
        this.code = code;
        this.type = type;
        this.timestamp = timestamp;
        this.isFinal = isFinal;
        this.description = description;
        this.amount = amount;
        this.processedAt = processedAt;
        this.fee = fee;
        this.duration = duration;
        this.total = total;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be handed to finishObjectHeader at the end, which
        // closes the object around all the fields.
        int position = ParcelUtils.beginObjectHeader(parcel, 20293);
        // Field ids run from 2 to 12 in declaration order, and changing any id changes the written
        // layout.
        ParcelUtils.writeString(parcel, 2, this.id, false);
        ParcelUtils.writeString(parcel, 3, this.code, false);
        ParcelUtils.writeParcelable(parcel, 4, this.type, flags, false);
        long balance = this.timestamp;
        // Primitive fields get an explicit header with their id and byte size: 8 for each long,
        // and 4 for the boolean, which is written as the int 1 or 0.
        ParcelUtils.writeHeader(parcel, 5, 8);
        parcel.writeLong(balance);

        boolean isFinal = this.isFinal;
        ParcelUtils.writeHeader(parcel, 6, 4);
        parcel.writeInt(isFinal ? 1 : 0);
        ParcelUtils.writeString(parcel, 7, this.description, false);
        ParcelUtils.writeParcelable(parcel, 8, this.amount, flags, false);
        long limit = this.processedAt;
        ParcelUtils.writeHeader(parcel, 9, 8);
        parcel.writeLong(limit);
        ParcelUtils.writeParcelable(parcel, 10, this.fee, flags, false);
        long duration = this.duration;
        ParcelUtils.writeHeader(parcel, 11, 8);
        parcel.writeLong(duration);
        ParcelUtils.writeParcelable(parcel, 12, this.total, flags, false);
        ParcelUtils.finishObjectHeader(parcel, position);
    }

}
