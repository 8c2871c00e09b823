/*
 * Parcelable value that carries a timestamp, an array of ResultItem, a count and an enabled flag.
 * It is written as numbered fields through ParcelReader and recreated by ResultCreator.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel extends BaseParcelable {

    public final int count;
    public final ResultItem[] items;
    public final boolean enabled;
    public final long timeMillis;
    
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ResultCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int startHeader = ParcelReader.beginHeader(parcel, 20293);
        // Each header pairs a field number with the size of the value written next: 8 for the long
        // and 4 for each int. The boolean is written as 1 or 0.
        ParcelReader.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timeMillis);
        ParcelReader.writeArray(parcel, 3, this.items, flags, false);
        ParcelReader.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.count);
        ParcelReader.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelReader.endHeader(parcel, startHeader);
    }

    public ResultParcel(long timestamp, ResultItem[] items, int count, boolean enabled) {
        this.timeMillis = timestamp;
        this.items = items;
        this.enabled= enabled;
        // When enabled is false, the given count is ignored and -1 is stored, so ResultParcel(t,
        // items, 5, false) has a count of -1.
        if (enabled) {
            this.count = count;
        } else {
            this.count = -1;
        }
    }
}
