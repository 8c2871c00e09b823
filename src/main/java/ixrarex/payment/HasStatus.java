package ixrarex.payment;

import com.google.android.gms.common.api.Status;

/**
 * A call's result that carries the status of the call.
 */
public interface HasStatus {
    Status getStatus();
}
