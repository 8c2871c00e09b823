/*
 * Writes primary and secondary item arrays, an index array, the selected position and a count into
 * a Parcel and rebuilds them from one. CREATOR is the entry point Android uses to read the object
 * back.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class TypedArrayParcelable implements Parcelable {
    public static final Creator<TypedArrayParcelable> CREATOR = new Creator() {
        public TypedArrayParcelable createFromParcel(Parcel parcel) {
            return new TypedArrayParcelable(parcel);
        }

        public TypedArrayParcelable[] newArray(int size) {
            return new TypedArrayParcelable[size];
        }
    };
    public int[] indexes;
    public SecondaryItem[] secondaryItems;
    public int selected;
    public SavedState[] primaryItems;
    public int count;

    public TypedArrayParcelable() {
        // A value of -1 marks that nothing is selected.
        selected = -1;
    }

    public TypedArrayParcelable(Parcel parcel) {
        selected = -1;
        // Reads must follow the exact order used by writeToParcel: primary items, indexes,
        // secondary items, selected, count. Swapping any pair would misread every value after it.
        primaryItems = parcel.createTypedArray(SavedState.CREATOR);
        indexes = parcel.createIntArray();
        secondaryItems = parcel.createTypedArray(SecondaryItem.CREATOR);
        selected = parcel.readInt();
        count = parcel.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedArray(primaryItems, i);
        parcel.writeIntArray(indexes);
        parcel.writeTypedArray(secondaryItems, i);
        parcel.writeInt(selected);
        parcel.writeInt(count);
    }
}
