/*
 * Callback that receives a Play services pending result of any result type.
 */
package ixrarex.payment;

import com.google.android.gms.common.api.internal.BasePendingResult;

public interface PendingResultCallback {
    void handleResult(final BasePendingResult<?> basePendingResult);
}
