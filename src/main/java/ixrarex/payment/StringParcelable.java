package ixrarex.payment;

import T_T.ixrarex.T_T.ch;
import T_T.ixrarex.T_T.ek;
import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelable extends ek {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new StringHolderCreator();
    public final String text;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from ch.W is handed back to ch.y0 once the fields are written; text is field
        // 2.
        int header = ch.W(parcel, 20293);
        ch.Q(parcel, 2, this.text, false);
        ch.y0(parcel, header);
    }

    public StringParcelable(String text) {
        this.text = text;
    }
}
