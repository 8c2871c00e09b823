/*
 * Parcelable that carries a binder for a remote service, a connection status and two enable flags.
 * writeToParcel lays these out as one headed object with numbered fields 1 to 5, and CREATOR is
 * the Parcelable entry point for reading it back.
 */
package ixrarex.payment;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableRequest extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ConnectionStateCreator();

    public final int versionCode;
    public IBinder binder;
    public StatusInfo connectionResult;
    public boolean offlineEnabled;
    public boolean onlineEnabled;

    public ParcelableRequest(int versionCode, IBinder binder, StatusInfo statusInfo, boolean offlineEnabled, boolean onlineEnabled) {
        this.versionCode = versionCode;
        this.binder = binder;
        this.connectionResult = statusInfo;
        this.offlineEnabled = offlineEnabled;
        this.onlineEnabled = onlineEnabled;
    }

    /**
     * Builds the service interface from the binder each time it is called; nothing is cached.
     */
    public RemoteAccessor getService() {
        return RemoteAccessor.Stub.asInterface(this.binder);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParcelableRequest)) {
            return false;
        }

        ParcelableRequest other = (ParcelableRequest) obj;
        // Equality looks only at the status and the service, and ignores versionCode and both
        // flags. A null connectionResult throws NullPointerException.
        return this.connectionResult.equals(other.connectionResult) && getService().equals(other.getService());
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be passed to finishObjectHeader after the last field.
        int headerStart = ParcelUtils.beginObjectHeader(parcel, 20293);
        int version = this.versionCode;
        // Field 1 gets a header giving size 4, followed by the int itself; field numbers must stay
        // as they are for readers of this layout.
        ParcelUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelUtils.writeIBinder(parcel, 2, this.binder, false);
        ParcelUtils.writeParcelable(parcel, 3, this.connectionResult, flags, false);
        boolean offline = this.offlineEnabled;
        ParcelUtils.writeHeader(parcel, 4, 4);
        // Booleans are written as int 1 or 0 after a 4-byte header, so fields 4 and 5 take the
        // same form as field 1.
        parcel.writeInt(offline ? 1 : 0);
        boolean online = this.onlineEnabled;
        ParcelUtils.writeHeader(parcel, 5, 4);
        parcel.writeInt(online ? 1 : 0);
        ParcelUtils.finishObjectHeader(parcel, headerStart);
    }
}
