/*
 * Recreates a BinderHolder from a parcel by reading a strong binder reference, and gives typed
 * BinderHolder arrays for parcel arrays.
 */
package ixrarex.payment;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        // A parcel with no binder yields null instead of a holder wrapping null.
        return binder != null ? new BinderHolder(binder) : null;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderHolder[size];
    }
}
