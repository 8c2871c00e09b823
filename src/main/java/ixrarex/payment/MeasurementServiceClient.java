/*
 * Supplies the start action, service descriptor and minimum APK version for the remote measurement
 * service, and turns the binder it connects to into a callable interface.
 */
package ixrarex.payment;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client for the remote measurement service.
 */
public final class MeasurementServiceClient extends GmsServiceClient {
    public MeasurementServiceClient(Context context, Looper looper, GmsServiceClient.ConnectionCallbacks callbacks, GmsServiceClient.ConnectionFailedListener failedListener) {
        super(context, looper, ClientSupervisor.getInstance(context), AvailabilityChecker.INSTANCE, 93, callbacks, failedListener, null);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        // A same-process binder returns its RemoteMeasurementService implementation directly; any
        // other binder, including one whose local interface has another type, is wrapped in a
        // MeasurementServiceProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        return queryLocalInterface instanceof RemoteMeasurementService ? (RemoteMeasurementService) queryLocalInterface : new MeasurementServiceProxy(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface.
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
}
