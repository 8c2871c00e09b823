/*
 * Crash-service request that logs one analytics event. The constructor stores the name, timestamp
 * and parameter bundle, and sendEvent passes them unchanged to
 * CrashServiceClient.logAnalyticsEvent; a RemoteException from that call propagates to the caller.
 * isLoggable always answers true and errorMessage returns a fixed failure text.
 */
package ixrarex.payment;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.firebase.crash.FirebaseCrash;

// Executes event logging API
public final class AnalyticsEventRequest extends CrashServiceRequest {
    public final long eventTimestamp;
    public final Bundle eventParams;
    public final String eventName;

    public AnalyticsEventRequest(Context context, FirebaseCrash.a listener, String eventName, long eventTimestamp, Bundle eventParams) {
        super(context, listener);
        this.eventName = eventName;
        this.eventTimestamp = eventTimestamp;
        this.eventParams = eventParams;
    }

    @Override
    public final String errorMessage() {
        return "Failed to log analytics event";
    }

    @Override
    public final boolean isLoggable() {
        return true;
    }

    @Override
    public final void sendEvent(CrashServiceClient client) throws RemoteException {
        client.logAnalyticsEvent(eventName, eventTimestamp, eventParams);
    }
}
