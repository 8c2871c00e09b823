package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One named entry of a result: how many there were and their sum (-1 when not given).
 */
public final class ResultItem extends BaseParcelable {
    public static final Parcelable.Creator<ResultItem> CREATOR = new ParcelCreator();

    public final String name;
    public final int count;
    public final long sum;

    public ResultItem(String name, int count, long sum) {
        this.name = name;
        this.count = count;
        this.sum = sum;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Ids 1 to 3 match what ParcelCreator reads back.
        int headerPos = ParcelReader.beginObjectHeader(dest, 20293);
        ParcelReader.writeString(dest, 1, name, false);
        ParcelReader.writeInt(dest, 2, count);
        ParcelReader.writeLong(dest, 3, sum);
        ParcelReader.finishObjectHeader(dest, headerPos);
    }
}
