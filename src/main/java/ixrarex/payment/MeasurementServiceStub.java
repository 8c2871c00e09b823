/*
 * Decodes incoming binder transactions for the measurement service and forwards each one to
 * MeasurementServiceImpl. The transaction code selects which arguments are read from the parcel,
 * and they must be read in the exact order the caller wrote them. It also selects which
 * implementation method runs. Some codes do their work at once and write a result into the reply,
 * while others validate a record and queue a task through runAsync. Every handled code casts this
 * to MeasurementServiceImpl, so a subclass of another type fails with ClassCastException on any
 * handled call.
 */
package ixrarex.payment;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public abstract class MeasurementServiceStub extends BinderStub implements RemoteMeasurementService {
    public MeasurementServiceStub() {
        // The descriptor string is passed to BinderStub as the name of the interface this stub
        // serves.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
    	
        List resultList;
        Future task;
        // Codes 3 and 8 have no branch and, like any unknown code, fall to default.
        switch (code) {
            case 1:
            	// Code 1 reads the event parcel and then the record, and both go to logPayload.
            	EventParcel evtParcel = (EventParcel) ParcelHelper.readParcelable(parcel, EventParcel.CREATOR);
            	ParcelableRecord imlParcel = (ParcelableRecord) ParcelHelper.readParcelable(parcel, ParcelableRecord.CREATOR);
                ((MeasurementServiceImpl) this).logPayload(evtParcel, imlParcel);
                // The no-exception header is written before any result value, because the caller
                // reads that header first.
                reply.writeNoException();
                return true;
            case 2:
            	// Code 2 reads an attribute and then a record, and both go to logEvent.
            	ParcelableAttribute attParcel = (ParcelableAttribute) ParcelHelper.readParcelable(parcel, ParcelableAttribute.CREATOR);
            	ParcelableRecord imlParcel2 = (ParcelableRecord) ParcelHelper.readParcelable(parcel, ParcelableRecord.CREATOR);
                ((MeasurementServiceImpl) this).logEvent(attParcel, imlParcel2);
                reply.writeNoException();
                return true;
            case 4:
                // Codes 4 and 6 follow the same pattern. They read a record, validate it on the
                // binder thread, and queue a different task for it.
                ParcelableRecord mParcel1 = (ParcelableRecord) ParcelHelper.readParcelable(parcel, ParcelableRecord.CREATOR);
                MeasurementServiceImpl mservice = (MeasurementServiceImpl) this;
                // If validateRecord throws, no task is queued and no reply header is written.
                mservice.validateRecord(mParcel1);
                mservice.runAsync(new HandleRecordTask(mservice, mParcel1));
                reply.writeNoException();
                return true;
            case 5:
            	EventParcel mParcel2 = (EventParcel) ParcelHelper.readParcelable(parcel, EventParcel.CREATOR);
                // Code 5 reads the event, then the app id, then one more string that only advances
                // the parcel position.
                String eventAppId = parcel.readString();
                // the second string is read but not used
                parcel.readString();
                MeasurementServiceImpl mservice2 = (MeasurementServiceImpl) this;
                // The event must be non-null and the app id non-empty. Either failure throws
                // before the app id status is changed.
                Objects.requireNonNull(mParcel2, "null reference");
                ParcelUtils.checkNotEmpty(eventAppId);
                // Code 5 marks the app id with true here, while code 18 marks it with false.
                mservice2.setAppIdStatus(eventAppId, true);
                mservice2.runAsync(new LogEventForAppTask(mservice2, mParcel2, eventAppId));
                reply.writeNoException();
                return true;
            case 6:
            	ParcelableRecord mParcel3 = (ParcelableRecord) ParcelHelper.readParcelable(parcel, ParcelableRecord.CREATOR);
                MeasurementServiceImpl mservice3 = (MeasurementServiceImpl) this;
                mservice3.validateRecord(mParcel3);
                mservice3.runAsync(new ProcessRecordTask(mservice3, mParcel3));
                reply.writeNoException();
                return true;
            case 7:
            	ParcelableRecord mService4 = (ParcelableRecord) ParcelHelper.readParcelable(parcel, ParcelableRecord.CREATOR);
                // A nonzero int means true. With true, every attribute is returned, including
                // reserved names.
                boolean includeAll = parcel.readInt() != 0;
                MeasurementServiceImpl mservice4 = (MeasurementServiceImpl) this;
                mservice4.validateRecord(mService4);
                // Code 7 blocks the binder thread until the worker finishes loading the
                // attributes. The cast assumes submit returns a FutureTask.
                task = mservice4.host.getWorker().submit(new LoadUserAttributesTask(mservice4, mService4));
                try {
                    List<AttributeRecord> list = (List) ((FutureTask) task).get();
                    ArrayList arrayList = new ArrayList(list.size());
                    for (AttributeRecord db : list) {
                        // Reserved names are dropped unless includeAll is set. Three attributes
                        // with one reserved name yield two entries.
                        if (includeAll || !MeasurementUtils.isReservedName(db.name)) {
                            arrayList.add(new ParcelableAttribute(db));
                        }
                    }
                    resultList = arrayList;
                } catch (InterruptedException | ExecutionException e) {
                    // The app id is passed through LogFormatter.safeId before logging. The caller
                    // then receives a null list, which writeTypedList encodes as a length of -1.
                    mservice4.host.getLogger().errorLog.log("Failed to get user attributes. appId", LogFormatter.safeId(mService4.appId), e);
                    resultList = null;
                }
                reply.writeNoException();
                reply.writeTypedList(resultList);
                return true;
            case 9:
            	EventParcel evtParcel2 = (EventParcel) ParcelHelper.readParcelable(parcel, EventParcel.CREATOR);
                String payloadAppId = parcel.readString();
                // Code 9 returns the payload bytes. A null array is written as length -1.
                byte[] payload = ((MeasurementServiceImpl) this).getPayloadBytes(evtParcel2, payloadAppId);
                reply.writeNoException();
                reply.writeByteArray(payload);
                return true;
            case 10:
                // Code 10 reads only primitives: a long and then three strings, in that order.
                long timestamp = parcel.readLong();
                String propertyName = parcel.readString();
                String propertyClass = parcel.readString();
                String propertyAppId = parcel.readString();
                ((MeasurementServiceImpl) this).setConditionalUserProperty(timestamp, propertyName, propertyClass, propertyAppId);
                reply.writeNoException();
                return true;
            case 11:
                ParcelableRecord mService2 = (ParcelableRecord) ParcelHelper.readParcelable(parcel, ParcelableRecord.CREATOR);
                // Code 11 replies with the instance id string for the record.
                String instanceId = ((MeasurementServiceImpl) this).getAppInstanceId(mService2);
                reply.writeNoException();
                reply.writeString(instanceId);
                return true;
            case 12:
                // Code 12 reads an operation and then a record. Code 13 reads only an operation.
                ParcelableOperation mUpdop = (ParcelableOperation) ParcelHelper.readParcelable(parcel, ParcelableOperation.CREATOR);
                ParcelableRecord imlParcel3 = (ParcelableRecord) ParcelHelper.readParcelable(parcel, ParcelableRecord.CREATOR);
                ((MeasurementServiceImpl) this).setUserAttribute(mUpdop, imlParcel3);
                reply.writeNoException();
                return true;
            case 13:
                ParcelableOperation mUpdop2 = (ParcelableOperation) ParcelHelper.readParcelable(parcel, ParcelableOperation.CREATOR);
                ((MeasurementServiceImpl) this).addOperation(mUpdop2);
                reply.writeNoException();
                return true;
            case 14:
                String queryOrigin = parcel.readString();
                String queryName = parcel.readString();
                ClassLoader loader = ParcelHelper.classLoader;
                // In code 14 the flag int sits between the two strings and the record, so the
                // order of reads matters.
                boolean queryFlag = parcel.readInt() != 0;
                ParcelableRecord mService3 = (ParcelableRecord) ParcelHelper.readParcelable(parcel, ParcelableRecord.CREATOR);
                // Codes 14 through 17 each write their result list after the no-exception header.
                // A null list is encoded as -1.
                resultList = ((MeasurementServiceImpl) this).getUserProperties(queryOrigin, queryName, queryFlag, mService3);
                reply.writeNoException();
                reply.writeTypedList(resultList);
                return true;
            case 15:
                String eventsAppId = parcel.readString();
                String eventsOrigin = parcel.readString();
                String eventsName = parcel.readString();
                ClassLoader loader2 = ParcelHelper.classLoader;
                // In code 15 the flag follows the three strings, and no record is read.
                boolean eventsFlag = parcel.readInt() != 0;
                resultList = ((MeasurementServiceImpl) this).getEvents(eventsAppId, eventsOrigin, eventsName, eventsFlag);
                reply.writeNoException();
                reply.writeTypedList(resultList);
                return true;
            case 16:
                String attrOrigin = parcel.readString();
                String attrName = parcel.readString();
                ParcelableRecord mService8 = (ParcelableRecord) ParcelHelper.readParcelable(parcel, ParcelableRecord.CREATOR);
                // Code 16 reads two strings and then a record.
                resultList = ((MeasurementServiceImpl) this).getUserAttributes(attrOrigin, attrName, mService8);
                reply.writeNoException();
                reply.writeTypedList(resultList);
                return true;
            case 17:
                String propsAppId = parcel.readString();
                String propsOrigin = parcel.readString();
                String propsName = parcel.readString();
                // Code 17 reads three strings and no record.
                resultList = ((MeasurementServiceImpl) this).getConditionalUserProperties(propsAppId, propsOrigin, propsName);
                reply.writeNoException();
                reply.writeTypedList(resultList);
                return true;
            case 18:
                ParcelableRecord mService7 = (ParcelableRecord) ParcelHelper.readParcelable(parcel, ParcelableRecord.CREATOR);
                MeasurementServiceImpl mservice7 = (MeasurementServiceImpl) this;
                // Code 18 marks the record's app id as false and then queues a reset task for that
                // record.
                mservice7.setAppIdStatus(mService7.appId, false);
                mservice7.runAsync(new ResetRecordTask(mservice7, mService7));
                reply.writeNoException();
                return true;
            default:
                // Returning false tells the binder layer the code was not handled.
                return false;
        }
    }
}
