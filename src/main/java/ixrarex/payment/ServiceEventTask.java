/*
 * Runnable that, when run, takes the service's a field, calls z on it, and calls E on that result
 * with the held callback and the value returned by p on the same a field.
 */
package ixrarex.payment;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventTask implements Runnable {

  public final AppMeasurementDynamiteService service;

  public final Listener3 callback;

  public ServiceEventTask(AppMeasurementDynamiteService service, Listener3 callback) {
    this.service = service;
    this.callback = callback;
  }

  @Override
  public final void run() {
    AppMeasurementDynamiteService service = this.service;
    Listener3 callback = this.callback;
    service.a.z().E(callback, service.a.p());
  }

}
