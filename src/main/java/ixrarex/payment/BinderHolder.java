package ixrarex.payment;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a binder through a parcel, so a remote caller can be handed an object to call back.
 */
public final class BinderHolder implements Parcelable {
    public static final Parcelable.Creator CREATOR = new BinderCreator();

    public final IBinder binder;

    public BinderHolder(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(binder);
    }
}
