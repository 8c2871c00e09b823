/*
 * Binder interface whose methods may each throw RemoteException, so every caller must handle a
 * failed remote call. Most methods take a ParcelableRecord as their last argument. The others
 * (setConditionalUserProperty, getConditionalUserProperties, getPayloadBytes and getEvents) take
 * only strings, a long, a boolean or a Payload.
 */
package ixrarex.payment;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * As an IInterface, an implementation must also supply asBinder().
 */
public interface RemoteMeasurementService extends IInterface {

    void logEvent(
            ParcelableAttribute attribute,
            ParcelableRecord record
    ) throws RemoteException;

    void setConditionalUserProperty(
            long subParts,
            String appId,
            String key,
            String value
    ) throws RemoteException;

    void resetAnalyticsData(
            ParcelableRecord record
    ) throws RemoteException;

    void setUserAttribute(
            ParcelableOperation delegate,
            ParcelableRecord record
    ) throws RemoteException;

    /**
     * The list-returning queries take two leading strings plus a method-specific argument; their
     * results are ParcelableOperation or ParcelableAttribute lists.
     */
    List<ParcelableOperation> getUserAttributes(
            String fileKey,
            String tag,
            ParcelableRecord record
    ) throws RemoteException;

    String getAppInstanceId(
            ParcelableRecord record
    ) throws RemoteException;

    List<ParcelableAttribute> getUserProperties(
            String fileKey,
            String tag,
            boolean hasValue,
            ParcelableRecord record
    ) throws RemoteException;

    void onAppForeground(
            ParcelableRecord record
    ) throws RemoteException;

    List<ParcelableOperation> getConditionalUserProperties(
            String fileKey,
            String tag,
            String value
    ) throws RemoteException;

    void uploadBatch(
            ParcelableRecord record
    ) throws RemoteException;

    void logPayload(
            Payload attribute,
            ParcelableRecord record
    ) throws RemoteException;

    /**
     * This is the only method that returns raw bytes, built from a Payload and a name, with no
     * ParcelableRecord.
     */
    byte[] getPayloadBytes(
            Payload attribute,
            String name
    ) throws RemoteException;

    List<ParcelableAttribute> getEvents(
            String fileKey,
            String tag,
            String value,
            boolean hasValue
    ) throws RemoteException;
}
