/*
 * Parcelable holder of the typed amount text and its caret index: writeToParcel writes the text,
 * then the int; the Parcel constructor reads them back in the same order, and CREATOR calls that
 * constructor to rebuild an instance or makes an empty array of the asked size.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The typed amount and its caret, kept across a screen's recreation (AmountPresenter.snapshot).
 */
public class AmountState implements Parcelable {

    public final String text;
    public final int position;

    public AmountState(String text, int position) {
        this.text = text;
        this.position = position;
    }

    /**
     * The reads must follow writeToParcel's order, text first and then position; a change on one
     * side alone would misread the parcel.
     */
    public AmountState(Parcel in) {
        this.text = in.readString();
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<AmountState> CREATOR = new Parcelable.Creator<AmountState>() {
        @Override
        public AmountState createFromParcel(Parcel in) {
            return new AmountState(in);
        }

        @Override
        public AmountState[] newArray(int size) {
            return new AmountState[size];
        }
    };

    @Override
    public int describeContents() {
        // 0, as the parcel holds only a string and an int and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(position);
    }
}
