/*
 * Rebuilds a DataHolder from a parcel whose fields are read through GmsUtils. The low 16 bits of
 * each field header pick the field: ids 1 to 4 and 1000 fill the constructor arguments, and any
 * other id is skipped. After construction it fills the holder's name-to-index bundle and the
 * starting row offset of each cursor window.
 */
package ixrarex.payment;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = GmsUtils.validateObjectHeader(parcel);
        int statusCode = 0;
        int versionCode = 0;
        String[] columns = null;
        CursorWindow[] windows = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the id is switched on; the whole header is still passed to the GmsUtils
            // helpers.
            switch (65535 & readInt) {
                case 1:
                    int size = GmsUtils.readSize(parcel, readInt);
                    int dataPosition = parcel.dataPosition();
                    if (size != 0) {
                        columns = parcel.createStringArray();
                        // Jumps to the field's end by its declared size, so the read position
                        // follows the size rather than how far the array read went.
                        parcel.setDataPosition(dataPosition + size);
                        break;
                    } else {
                        columns = null;
                        break;
                    }
                case 2:
                    windows = GmsUtils.createTypedArray(parcel, readInt, CursorWindow.CREATOR);
                    break;
                case 3:
                    statusCode = GmsUtils.readInt(parcel, readInt);
                    break;
                case 4:
                    bundle = GmsUtils.createBundle(parcel, readInt);
                    break;
                case 1000:
                    versionCode = GmsUtils.readInt(parcel, readInt);
                    break;
                default:
                    GmsUtils.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object end taken from the header.
        GmsUtils.ensureAtEnd(parcel, end);
        DataHolder dataHolder = new DataHolder(versionCode, columns, windows, statusCode, bundle);
        int windowIndex = 0;
        // index of each column name
        dataHolder.c = new Bundle();
        int columnIndex = 0;
        while (true) {
            String[] columnNames = dataHolder.b;
            if (columnIndex >= columnNames.length) {
                break;
            }
            dataHolder.c.putInt(columnNames[columnIndex], columnIndex);
            columnIndex++;
        }
        // first row of each cursor window
        dataHolder.g = new int[dataHolder.d.length];
        int rowOffset = 0;
        while (true) {
            CursorWindow[] cursorWindows = dataHolder.d;
            if (windowIndex < cursorWindows.length) {
                dataHolder.g[windowIndex] = rowOffset;
                // This is the overlap, meaning the rows of this window already counted by earlier
                // windows. Example: window 0 starts at 0 with 10 rows, giving offset 0 and a total
                // of 10. Window 1 starts at 8 with 5 rows, so the overlap is 10 - 8 = 2, its
                // offset is 10, and the total becomes 13.
                int startPosition = rowOffset - cursorWindows[windowIndex].getStartPosition();
                rowOffset += dataHolder.d[windowIndex].getNumRows() - startPosition;
                windowIndex++;
            } else {
                return dataHolder;
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        return new DataHolder[i];
    }
}
