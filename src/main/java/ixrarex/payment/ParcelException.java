/*
 * Runtime exception whose message adds the parcel's current data position and size to the given
 * text, for example "Bad read Parcel: pos=8 size=16".
 */
package ixrarex.payment;

import android.os.Parcel;

public class ParcelException extends RuntimeException {

    public ParcelException(String additional, Parcel parcel) {
        super(additional + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }

}
