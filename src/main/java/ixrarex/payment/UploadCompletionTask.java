/*
 * Runnable that finishes one service start request. Only when stopIfLastStart returns true for the
 * stored start id does it log the start id and a completion message and then complete the wakeful
 * intent. Otherwise it does nothing. The service's client must be a ServiceClient, or the cast
 * throws.
 */
package ixrarex.payment;

import android.content.Intent;

public final class UploadCompletionTask implements Runnable {

  public final MeasurementServiceHelper service;

  public final int      startId;

  public final EventLog logger;

  public final Intent    intent;

  public UploadCompletionTask(MeasurementServiceHelper service, int startId, EventLog logger, Intent intent) {
    this.service = service;
    this.startId = startId;
    this.logger  = logger;
    this.intent  = intent;
  }

  @Override
  public final void run() {
    MeasurementServiceHelper service = this.service;
    int startId = this.startId;
    EventLog logger = this.logger;
    Intent intent = this.intent;
    if (((ServiceClient) service.client).stopIfLastStart(startId)) {
      logger.verbose.logValue("Local AppMeasurementService processed last upload request. StartId", startId);
      service.getLog().verbose.logMessage("Completed wakeful intent.");
      ((ServiceClient) service.client).completeIntent(intent);
    }
  }

}
