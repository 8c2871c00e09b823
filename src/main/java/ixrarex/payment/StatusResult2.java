/*
 * Parcelable status holder carrying a version, a result code and an optional resolution Intent.
 */
package ixrarex.payment;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult2 extends BaseParcelable implements HasStatus {

    public static final Parcelable.Creator<StatusResult2> CREATOR = new StatusResult2Creator();
    public final int version;
    public int resultCode;
    public Intent resolution;

    public StatusResult2() {
        this.version = 2;
        this.resultCode = 0;
        this.resolution = null;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header opened here is closed by finishObjectHeader at the end, so every field must
        // be written between these two calls.
        int headerPosition = ParcelUtils.beginObjectHeader(out, 20293);
        int value = this.version;
        // Fields use ids 1, 2 and 3 for version, resultCode and resolution; each int is written
        // with a header of size 4.
        ParcelUtils.writeHeader(out, 1, 4);
        out.writeInt(value);
        value = this.resultCode;
        ParcelUtils.writeHeader(out, 2, 4);
        out.writeInt(value);
        ParcelUtils.writeParcelable(out, 3, this.resolution, flags, false);
        ParcelUtils.finishObjectHeader(out, headerPosition);
    }

    public StatusResult2(int versionCode, int resultCode, Intent resolution) {
        this.version = versionCode;
        this.resultCode = resultCode;
        this.resolution = resolution;
    }

    @Override
    public final Status getStatus() {
        // A resultCode of 0 maps to Status.e, and any other code maps to Status.h.
        return this.resultCode == 0 ? Status.e : Status.h;
    }
}
