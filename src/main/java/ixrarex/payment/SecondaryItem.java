/*
 * Saves one back stack entry into a Parcel and restores it, with each read taking exactly the
 * value the matching write put there.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The saved form of one back stack entry: its operations packed into ops, and the entry's name,
 * index, transition and bread crumb titles. Written and read in the same field order.
 */
public final class SecondaryItem implements Parcelable {
    public static final Creator<SecondaryItem> CREATOR = new Creator<SecondaryItem>() {
        @Override
        public SecondaryItem createFromParcel(Parcel parcel) {
            return new SecondaryItem(parcel);
        }

        @Override
        public SecondaryItem[] newArray(int size) {
            // Returns an array of nulls for the parcel machinery to fill.
            return new SecondaryItem[size];
        }
    };

    public int[] ops;
    public int transition;
    public int transitionStyle;
    public String name;
    public int index;
    public int breadCrumbTitleRes;
    public CharSequence breadCrumbTitleText;
    public int breadCrumbShortTitleRes;
    public CharSequence breadCrumbShortTitleText;
    public ArrayList<String> sharedElementSourceNames;
    public ArrayList<String> sharedElementTargetNames;
    public boolean reorderingAllowed;

    /**
     * Reads in exactly the order writeToParcel writes; moving or dropping one read shifts every
     * later field onto the wrong value.
     */
    public SecondaryItem(Parcel parcel) {
        ops = parcel.createIntArray();
        transition = parcel.readInt();
        transitionStyle = parcel.readInt();
        name = parcel.readString();
        index = parcel.readInt();
        breadCrumbTitleRes = parcel.readInt();
        // The titles go through TextUtils so that styled text keeps its spans; this read pairs
        // with TextUtils.writeToParcel in writeToParcel.
        breadCrumbTitleText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        breadCrumbShortTitleRes = parcel.readInt();
        breadCrumbShortTitleText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        sharedElementSourceNames = parcel.createStringArrayList();
        sharedElementTargetNames = parcel.createStringArrayList();
        // The boolean is stored as an int, 1 or 0; any nonzero value reads back as true.
        reorderingAllowed = parcel.readInt() != 0;
    }

    @Override
    public int describeContents() {
        // Zero: the entry holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here is the contract with the Parcel constructor: ops, the two transition
        // ints, name, index, the two titles each as a resource id and then its text, the two
        // shared element name lists, then the reordering flag.
        parcel.writeIntArray(ops);
        parcel.writeInt(transition);
        parcel.writeInt(transitionStyle);
        parcel.writeString(name);
        parcel.writeInt(index);
        parcel.writeInt(breadCrumbTitleRes);
        TextUtils.writeToParcel(breadCrumbTitleText, parcel, 0);
        parcel.writeInt(breadCrumbShortTitleRes);
        TextUtils.writeToParcel(breadCrumbShortTitleText, parcel, 0);
        parcel.writeStringList(sharedElementSourceNames);
        parcel.writeStringList(sharedElementTargetNames);
        parcel.writeInt(reorderingAllowed ? 1 : 0);
    }
}
