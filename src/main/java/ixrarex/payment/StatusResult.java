/*
 * Pairs a Google Play services Status with an optional string payload. getLabel returns the
 * payload's value, or null when the payload is null. getStatus returns the status as it was
 * stored.
 */
package ixrarex.payment;

import com.google.android.gms.common.api.Status;

public final class StatusResult implements Labeled {
    public final Status status;
    public final ParcelableString payload;

    @Override
    public final String getLabel() {
        ParcelableString payload = this.payload;
        if (payload == null) {
            return null;
        }
        return payload.value;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    public StatusResult(Status status, ParcelableString payload) {
        this.status = status;
        this.payload = payload;
    }
}
