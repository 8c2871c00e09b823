package ixrarex.payment;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.Callable;

/**
 * The field-tagged parcel layout under the name its callers use: ParcelUtils reads and writes the
 * same layout, and these delegate to it; the int, long and typed-array fields it has no form for
 * are here. Also the memoizing provider, and read, a content provider read made on the caller's
 * behalf.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    /**
     * Calls read; when the provider refuses the caller (SecurityException), calls it once more
     * under this process's own identity, which is restored afterwards.
     */
    public static <V> V read(Callable<V> read) {
        try {
            return read.call();
        } catch (SecurityException e) {
            long token = Binder.clearCallingIdentity();
            try {
                return read.call();
            } catch (RuntimeException e2) {
                throw e2;
            } catch (Exception e2) {
                throw new IllegalStateException(e2);
            } finally {
                Binder.restoreCallingIdentity(token);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> Provider3<T> memoize(Provider3<T> delegate) {
        return ParcelUtils.memoize(delegate);
    }

    // ---- reading ----

    /** Reads an object header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        return ParcelUtils.readHeader(parcel);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        ParcelUtils.skipUnknownField(parcel, header);
    }

    public static void skipField(Parcel parcel, int header) {
        ParcelUtils.skipField(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        return ParcelUtils.readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return ParcelUtils.readLong(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return ParcelUtils.readBoolean(parcel, header);
    }

    public static String readString(Parcel parcel, int header) {
        return ParcelUtils.readString(parcel, header);
    }

    /** A field of size 0 stands for null. */
    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = ParcelUtils.readSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] values = parcel.createTypedArray(creator);
        parcel.setDataPosition(position + size);
        return values;
    }

    /** Fails unless the whole object, up to end, has been read. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        ParcelUtils.ensureAtEnd(parcel, end);
    }

    /** The end of reading an object: fails unless it has been read up to end (ensureAtEnd). */
    public static void finishHeader(Parcel parcel, int end) {
        ParcelUtils.ensureAtEnd(parcel, end);
    }

    // ---- writing ----

    public static int beginHeader(Parcel parcel, int id) {
        return ParcelUtils.beginHeader(parcel, id);
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return ParcelUtils.beginObjectHeader(parcel, id);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        ParcelUtils.writeHeader(parcel, id, size);
    }

    /** Writes the size of the field or object begun at start. */
    public static void endHeader(Parcel parcel, int start) {
        ParcelUtils.finishHeader(parcel, start);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        ParcelUtils.finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        ParcelUtils.writeString(parcel, id, value, writeNull);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        ParcelUtils.writeBundle(parcel, id, value, writeNull);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        ParcelUtils.writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        ParcelUtils.writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    /**
     * Writes the count, then each item: 0 for null, else the item's size and the item, as
     * readTypedArray (Parcel.createTypedArray) reads them back. A null array is left out, or
     * written as an empty field when writeNull is set.
     */
    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                ParcelUtils.writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = ParcelUtils.beginHeader(parcel, id);
        parcel.writeInt(values.length);
        for (T value : values) {
            if (value == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int itemStart = parcel.dataPosition();
                value.writeToParcel(parcel, flags);
                int itemEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(itemEnd - itemStart);
                parcel.setDataPosition(itemEnd);
            }
        }
        ParcelUtils.finishHeader(parcel, start);
    }

    /** writeTypedArray under the name ResultParcel calls it by. */
    public static <T extends Parcelable> void writeArray(Parcel parcel, int id, T[] values, int flags, boolean writeNull) {
        writeTypedArray(parcel, id, values, flags, writeNull);
    }
}
