/*
 * Task tied to a MeasurementClient that, when started, asks the client's service to begin exposure
 * of one ad unit at the inherited timestamp.
 */
package ixrarex.payment;

import android.os.RemoteException;

public final class AdExposureCallback extends MeasurementClient.Task {

    public final MeasurementClient outer;
    public final String adUnitId;

    public AdExposureCallback(MeasurementClient outer, String adUnitId) {
        outer.super(true);
        this.outer = outer;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void startExposure() throws RemoteException {
        outer.service.beginAdUnitExposure(adUnitId, timestamp);
    }

}
