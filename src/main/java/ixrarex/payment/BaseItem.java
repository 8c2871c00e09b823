package ixrarex.payment;

import com.google.android.gms.common.api.Status;

/**
 * The result of an API call, which always carries the call's status.
 */
public interface BaseItem {
    Status getStatus();
}
