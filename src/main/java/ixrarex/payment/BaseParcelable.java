package ixrarex.payment;

import android.os.Parcelable;

/**
 * Base of the parcelables that write themselves field by field with a header; none of them
 * holds file descriptors.
 */
public abstract class BaseParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
