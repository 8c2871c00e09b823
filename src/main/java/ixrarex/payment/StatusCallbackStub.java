/*
 * Binder stub that decodes incoming calls for a status callback. Code 1 carries a Status and a
 * ParcelableString, which are wrapped in a SafetyNetResult and used to complete the callback's
 * completion. Codes 2, 3, 4, 6, 8, 10, 11 and 15 read their arguments and then throw
 * UnsupportedOperationException, and every other code returns false.
 */
package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class StatusCallbackStub extends Binder implements IInterface {

    @Override
    public boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        boolean handled;
        // Codes above 16777215, which is IBinder.LAST_CALL_TRANSACTION, go to Binder's own
        // handling. Codes in the call range must first pass the interface-token check against this
        // binder's descriptor.
        if (code > 16777215) {
            handled = super.onTransact(code, in, out, flags);
        } else {
            in.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        // This object must also be a SafetyNetCallbackStub, and for code 1 a
        // SafetyNetResultCallback, or the casts throw ClassCastException.
        SafetyNetCallbackStub callback = (SafetyNetCallbackStub)this;
        switch(code) {
            case 1: {
                // Reads the Status before the ParcelableString, and this order must match the
                // order in which the parcel was written.
                Status status = (Status)ParcelHelper.readParcelable(in, Status.CREATOR);
                ParcelableString info = (ParcelableString)ParcelHelper.readParcelable(in, ParcelableString.CREATOR);
                ((SafetyNetResultCallback)callback).completion.complete(new SafetyNetResult(status, info));
                return true;
            }
            case 2:
                in.readString();
                throw new UnsupportedOperationException();
            case 3:
                ParcelHelper.readParcelable(in, Status.CREATOR);
                ParcelHelper.readParcelable(in, ConnectionInfo.CREATOR);
                throw new UnsupportedOperationException();
            case 4:
                ParcelHelper.readParcelable(in, Status.CREATOR);
                in.readInt();
                throw new UnsupportedOperationException();
            case 5:
            case 7:
            case 9:
            case 12:
            case 13:
            case 14:
            // Returning false tells Binder that the call was not handled.
            default:
                return false;
            case 6:
                ParcelHelper.readParcelable(in, Status.CREATOR);
                ParcelHelper.readParcelable(in, StringParcelable.CREATOR);
                throw new UnsupportedOperationException();
            case 8:
                ParcelHelper.readParcelable(in, Status.CREATOR);
                ParcelHelper.readParcelable(in, ResultParcel.CREATOR);
                throw new UnsupportedOperationException();
            case 10:
                ParcelHelper.readParcelable(in, Status.CREATOR);
                in.readInt();
                throw new UnsupportedOperationException();
            case 11:
                ParcelHelper.readParcelable(in, Status.CREATOR);
                throw new UnsupportedOperationException();
            case 15:
                ParcelHelper.readParcelable(in, Status.CREATOR);
                ParcelHelper.readParcelable(in, SettingsRecord.CREATOR);
                throw new UnsupportedOperationException();
        }
    }

    public StatusCallbackStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
