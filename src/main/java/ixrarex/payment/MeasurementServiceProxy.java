/*
 * Client-side binder proxy for a remote measurement service. Each method writes its arguments into
 * a new parcel in a fixed order and sends it under a fixed transaction code. Methods without a
 * result go through transactOneWay and read nothing back. Methods with a result call transact,
 * read the reply parcel, and recycle it before returning. The write order and codes must match
 * what the service reads, because a parcel is read back strictly in the order it was written.
 */
package ixrarex.payment;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderProxy implements RemoteMeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // This descriptor is passed to the base proxy once and applies to every call made through
        // this instance.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void logEvent(ParcelableAttribute parcelableAttribute, ParcelableRecord parcelableRecord) throws RemoteException {
        Parcel obtainParcel = newParcel();
        ParcelHelper.writeParcelable(obtainParcel, parcelableAttribute);
        ParcelHelper.writeParcelable(obtainParcel, parcelableRecord);
        // The attribute is written before the record, and the service must read them in that
        // order.
        transactOneWay(2, obtainParcel);
    }

    @Override
    public final void setConditionalUserProperty(long timestamp, String name, String value, String packageName) throws RemoteException {
        Parcel obtainParcel = newParcel();
        obtainParcel.writeLong(timestamp);
        obtainParcel.writeString(name);
        obtainParcel.writeString(value);
        obtainParcel.writeString(packageName);
        transactOneWay(10, obtainParcel);
    }

    @Override
    public final byte[] getPayloadBytes(Payload payload, String packageName) throws RemoteException {
        Parcel obtainParcel = newParcel();
        ParcelHelper.writeParcelable(obtainParcel, payload);
        obtainParcel.writeString(packageName);
        // The reply holds one byte array. createByteArray gives null if the service wrote a null
        // array, so callers may receive null.
        Parcel transact = transact(9, obtainParcel);
        byte[] createByteArray = transact.createByteArray();
        transact.recycle();
        return createByteArray;
    }

    @Override
    public final void logPayload(Payload payload, ParcelableRecord parcelableRecord) throws RemoteException {
        Parcel obtainParcel = newParcel();
        ParcelHelper.writeParcelable(obtainParcel, payload);
        ParcelHelper.writeParcelable(obtainParcel, parcelableRecord);
        transactOneWay(1, obtainParcel);
    }

    @Override
    public final void setUserAttribute(ParcelableOperation parcelableOperation, ParcelableRecord parcelableRecord) throws RemoteException {
        Parcel obtainParcel = newParcel();
        ParcelHelper.writeParcelable(obtainParcel, parcelableOperation);
        ParcelHelper.writeParcelable(obtainParcel, parcelableRecord);
        transactOneWay(12, obtainParcel);
    }

    @Override
    public final List<ParcelableOperation> getConditionalUserProperties(String packageName, String prefix, String filter) throws RemoteException {
        Parcel obtainParcel = newParcel();
        obtainParcel.writeString(packageName);
        obtainParcel.writeString(prefix);
        obtainParcel.writeString(filter);
        Parcel transact = transact(17, obtainParcel);
        // The reply list is decoded item by item with ParcelableOperation.CREATOR.
        // createTypedArrayList returns null if the service wrote a null list.
        ArrayList createTypedArrayList = transact.createTypedArrayList(ParcelableOperation.CREATOR);
        transact.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<ParcelableAttribute> getUserProperties(String packageName, String prefix, boolean includeAll, ParcelableRecord parcelableRecord) throws RemoteException {
        Parcel obtainParcel = newParcel();
        obtainParcel.writeString(packageName);
        obtainParcel.writeString(prefix);
        ClassLoader classLoader = ParcelHelper.classLoader;
        // The boolean is sent as an int, 1 for true and 0 for false, between the prefix string and
        // the record.
        obtainParcel.writeInt(includeAll ? 1 : 0);
        ParcelHelper.writeParcelable(obtainParcel, parcelableRecord);
        Parcel transact = transact(14, obtainParcel);
        // Unlike getUserAttributes, this reply is decoded as ParcelableAttribute items, so the two
        // calls return different element types.
        ArrayList createTypedArrayList = transact.createTypedArrayList(ParcelableAttribute.CREATOR);
        transact.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<ParcelableOperation> getUserAttributes(String packageName, String prefix, ParcelableRecord parcelableRecord) throws RemoteException {
        Parcel obtainParcel = newParcel();
        obtainParcel.writeString(packageName);
        obtainParcel.writeString(prefix);
        ParcelHelper.writeParcelable(obtainParcel, parcelableRecord);
        Parcel transact = transact(16, obtainParcel);
        ArrayList createTypedArrayList = transact.createTypedArrayList(ParcelableOperation.CREATOR);
        transact.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void resetAnalyticsData(ParcelableRecord parcelableRecord) throws RemoteException {
        Parcel obtainParcel = newParcel();
        ParcelHelper.writeParcelable(obtainParcel, parcelableRecord);
        transactOneWay(18, obtainParcel);
    }

    @Override
    public final String getAppInstanceId(ParcelableRecord parcelableRecord) throws RemoteException {
        Parcel obtainParcel = newParcel();
        ParcelHelper.writeParcelable(obtainParcel, parcelableRecord);
        Parcel transact = transact(11, obtainParcel);
        // The single string is read before recycle, because a parcel must not be read once it has
        // been returned to the pool.
        String readString = transact.readString();
        transact.recycle();
        return readString;
    }

    @Override
    public final void onAppForeground(ParcelableRecord parcelableRecord) throws RemoteException {
        Parcel obtainParcel = newParcel();
        ParcelHelper.writeParcelable(obtainParcel, parcelableRecord);
        transactOneWay(6, obtainParcel);
    }

    @Override
    public final List<ParcelableAttribute> getEvents(String packageName, String prefix, String filter, boolean includeAll) throws RemoteException {
        Parcel obtainParcel = newParcel();
        obtainParcel.writeString(packageName);
        obtainParcel.writeString(prefix);
        obtainParcel.writeString(filter);
        ClassLoader classLoader = ParcelHelper.classLoader;
        // This uses the same 1/0 encoding as getUserProperties, but here the int is the last value
        // written and no record follows it.
        obtainParcel.writeInt(includeAll ? 1 : 0);
        Parcel transact = transact(15, obtainParcel);
        ArrayList createTypedArrayList = transact.createTypedArrayList(ParcelableAttribute.CREATOR);
        transact.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void uploadBatch(ParcelableRecord parcelableRecord) throws RemoteException {
        Parcel obtainParcel = newParcel();
        ParcelHelper.writeParcelable(obtainParcel, parcelableRecord);
        transactOneWay(4, obtainParcel);
    }
}
