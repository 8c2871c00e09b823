/*
 * Parcelable that carries an IResultReceiver binder between processes. The reading side gets a
 * local object or a proxy. The writing side creates a stub if needed, and that stub forwards send
 * calls to onResultReceived, which does nothing unless a subclass overrides it.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

public class ResultReceiverParcel implements Parcelable {

    public IResultReceiver resultReceiver;

    public ResultReceiverParcel(Parcel in) {
        IBinder binder = in.readStrongBinder();
        IResultReceiver receiver;
        if (binder == null) {
            receiver = null;
        } else {
            // queryLocalInterface returns the receiver itself when the binder belongs to this
            // process; otherwise Stub.asInterface wraps the remote binder.
            IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            receiver = local instanceof IResultReceiver ? (IResultReceiver) local : IResultReceiver.Stub.asInterface(binder);
        }
        resultReceiver = receiver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Synchronized so that concurrent writes create at most one stub and always write the same
        // binder.
        synchronized (this) {
            if (resultReceiver == null) {
                resultReceiver = new ResultReceiverStub();
            }
            dest.writeStrongBinder(resultReceiver.asBinder());
        }
    }

    public void onResultReceived(int notifyType, Bundle resultData) {}

    /**
     * As an inner class, the stub sends each result to the onResultReceived of the parcel that
     * created it.
     */
    public class ResultReceiverStub extends IResultReceiver.Stub {
        @Override
        public void send(int resultCode, Bundle resultData) {
            onResultReceived(resultCode, resultData);
        }
    }

    public static final Parcelable.Creator<ResultReceiverParcel> CREATOR = new Parcelable.Creator<ResultReceiverParcel>() {
        @Override
        public ResultReceiverParcel createFromParcel(Parcel in) {
            return new ResultReceiverParcel(in);
        }

        @Override
        public ResultReceiverParcel[] newArray(int size) {
            return new ResultReceiverParcel[size];
        }
    };
}
