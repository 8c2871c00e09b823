package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelable extends BaseParcelable {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new StringHolderCreator();
    public final String text;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position is handed back to finishObjectHeader once the fields are written;
        // text is field 2.
        int header = ParcelUtils.beginObjectHeader(parcel, 20293);
        ParcelUtils.writeString(parcel, 2, this.text, false);
        ParcelUtils.finishObjectHeader(parcel, header);
    }

    public StringParcelable(String text) {
        this.text = text;
    }
}
