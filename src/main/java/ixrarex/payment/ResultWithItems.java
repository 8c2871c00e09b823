/*
 * A parcelable holder of an extras Bundle and a ResultItem array, read back through
 * ResultWithItemsCreator.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultWithItems extends BaseParcelable {

    public static final Parcelable.Creator<ResultWithItems> CREATOR = new ResultWithItemsCreator();

    public Bundle extras;
    public ResultItem[] items;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written with ids 1 and 2 inside a header that finishObjectHeader closes once
        // both are written.
        int headerPos = ParcelReader.beginObjectHeader(dest, 20293);
        ParcelReader.writeBundle(dest, 1, this.extras, false);
        ParcelReader.writeTypedArray(dest, 2, this.items, flags, false);
        ParcelReader.finishObjectHeader(dest, headerPos);
    }

    public ResultWithItems() {
    }

    public ResultWithItems(Bundle extras, ResultItem[] items) {
        this.extras = extras;
        this.items = items;
    }
}
