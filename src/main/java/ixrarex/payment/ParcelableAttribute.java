/*
 * Parcelable record of a named attribute with a type, a timestamp, an optional tag and Long,
 * Double and String value slots. Attributes can be built from raw fields, from an AttributeRecord,
 * from a name alone, or from a name and a typed value that is rejected if it is not one of those
 * three types. getValue reads the slots in a fixed order, and writeToParcel writes each field
 * under its own numbered header and leaves out empty numeric slots.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableAttribute extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableAttribute> CREATOR = new RecordCreator();
    public final int type;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String tag;

    /**
     * Field-by-field constructor. When type is 1, the double slot comes from the Float, widened to
     * double, and the Double argument is ignored; a null Float stays null and does not throw. For
     * example, 0.1f becomes 0.10000000149011612. For any other type, the Double argument is used
     * and the Float is ignored.
     */
    public ParcelableAttribute(int i, String str, long j, Long l, Float f, String str2, String str3, Double d) {
        this.type = i;
        this.name = str;
        this.timestamp = j;
        this.longValue = l;
        if (i == 1) {
            this.doubleValue = f != null ? f.doubleValue() : null;
        } else {
            this.doubleValue = d;
        }
        this.stringValue = str2;
        this.tag = str3;
    }

    /**
     * The record's origin becomes the tag, and its value goes through the same type dispatch as
     * the four-argument constructor.
     */
    public ParcelableAttribute(AttributeRecord record) {
        this(record.name, record.timestamp, record.value, record.origin);
    }

    /**
     * Name-only attribute with type 2, timestamp 0 and no value or tag; the name goes through
     * checkNotEmpty first.
     */
    public ParcelableAttribute(String str) {
        ParcelUtils.checkNotEmpty(str);
        this.type = 2;
        this.name = str;
        this.timestamp = 0;
        this.longValue = null;
        this.doubleValue = null;
        this.stringValue = null;
        this.tag = null;
    }

    /**
     * The value is placed in exactly one slot according to its runtime class, and null leaves all
     * three slots empty. An Integer or Float is not accepted and throws IllegalArgumentException.
     */
    public ParcelableAttribute(String str, long j, Object obj, String str2) {
        ParcelUtils.checkNotEmpty(str);
        this.type = 2;
        this.name = str;
        this.timestamp = j;
        this.tag = str2;
        if (obj == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (obj instanceof Long) {
            this.longValue = (Long) obj;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (obj instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) obj;
        } else if (obj instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) obj;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    /**
     * Returns the first non-null slot in the order long, double, string, or null if all are empty;
     * if the raw constructor filled several slots, the later ones are hidden.
     */
    public final Object getValue() {
        Long l = this.longValue;
        if (l != null) {
            return l;
        }
        Double d = this.doubleValue;
        if (d != null) {
            return d;
        }
        String str = this.stringValue;
        if (str != null) {
            return str;
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here is handed back to finishObjectHeader after every field has been
        // written.
        int header = ParcelUtils.beginObjectHeader(dest, 20293);
        int i = this.type;
        // Each fixed-size field's header carries its field number and the number of bytes written
        // after it: 4 for the int, and 8 for each long or double.
        ParcelUtils.writeHeader(dest, 1, 4);
        dest.writeInt(i);
        ParcelUtils.writeString(dest, 2, this.name, false);
        long j = this.timestamp;
        ParcelUtils.writeHeader(dest, 3, 8);
        dest.writeLong(j);
        // A null long or double writes nothing, so the parcel then has no field 4 or field 8.
        Long l = this.longValue;
        if (l != null) {
            ParcelUtils.writeHeader(dest, 4, 8);
            dest.writeLong(l.longValue());
        }
        ParcelUtils.writeString(dest, 6, this.stringValue, false);
        ParcelUtils.writeString(dest, 7, this.tag, false);
        Double d = this.doubleValue;
        if (d != null) {
            ParcelUtils.writeHeader(dest, 8, 8);
            dest.writeDouble(d.doubleValue());
        }
        ParcelUtils.finishObjectHeader(dest, header);
    }
}
