/*
 * Parcelable snapshot of a fragment's identity and flags. It is built either from a live
 * BaseFragment or from a parcel, and written back out field by field. writeToParcel and the parcel
 * constructor must keep the same order and encoding, because a parcel is read strictly in write
 * order. The fragment constructor leaves savedFragmentState null, and no shown code sets fragment.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wrapper used to save minimal state about the {@link BaseFragment} it wraps.
 */
public final class SavedState implements Parcelable {

    public final String className;
    public final int fragmentId;
    public final int containerId;
    public final boolean retainInstance;
    public final int targetRequestCode;
    public final String tag;
    public final boolean added;
    public final boolean hidden;
    public final Bundle arguments;
    public final boolean detached;
    public Bundle savedFragmentState;

    public BaseFragment fragment;

    public SavedState(BaseFragment fragment) {
        this.className = fragment.getClass().getName();
        this.fragmentId = fragment.getId();
        this.retainInstance = fragment.getRetainInstance();
        // A fragment added to a container takes the container's id as its own id.
        this.containerId = fragment.getId();
        this.targetRequestCode = fragment.getTargetRequestCode();
        this.tag = fragment.getTag();
        this.added = fragment.isAdded();
        this.hidden = fragment.isHidden();
        this.arguments = fragment.getArguments();
        this.detached = fragment.isDetached();
    }

    public SavedState(Parcel in) {
        this.className = in.readString();
        this.fragmentId = in.readInt();
        // Booleans travel as ints, 1 for true and 0 for false, and any nonzero value reads back as
        // true. containerId comes after retainInstance in the parcel, which is not the order the
        // fields are declared in.
        this.retainInstance = in.readInt() != 0;
        this.containerId = in.readInt();
        this.targetRequestCode = in.readInt();
        this.tag = in.readString();
        this.added = in.readInt() != 0;
        this.hidden = in.readInt() != 0;
        this.arguments = in.readBundle();
        this.detached = in.readInt() != 0;
        // This is read last because writeToParcel writes it last. A null bundle written with
        // writeBundle reads back as null.
        this.savedFragmentState = in.readBundle();
    }

    @Override
    public int describeContents() {
        // No file descriptors are included, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeInt(fragmentId);
        dest.writeInt(retainInstance ? 1 : 0);
        dest.writeInt(containerId);
        dest.writeInt(targetRequestCode);
        dest.writeString(tag);
        dest.writeInt(added ? 1 : 0);
        dest.writeInt(hidden ? 1 : 0);
        dest.writeBundle(arguments);
        dest.writeInt(detached ? 1 : 0);
        dest.writeBundle(savedFragmentState);
    }

    /**
     * Android looks up this static CREATOR field to rebuild SavedState objects from a parcel.
     * newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<SavedState> CREATOR =
            new Parcelable.Creator<SavedState>() {
                @Override
                public SavedState createFromParcel(Parcel in) {
                    return new SavedState(in);
                }

                @Override
                public SavedState[] newArray(int size) {
                    return new SavedState[size];
                }
            };
}
