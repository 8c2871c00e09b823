/*
 * A status listener that, when its pending result completes, removes that result from its owner's
 * pendingResults.
 */
package ixrarex.payment;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultCallback2 implements PendingResult.StatusListener {
    public final PendingResultNotifier owner;
    public final BasePendingResult result;

    @Override
    public final void onResult(final Status status) {
        // The status is not looked at, so the result is removed whether it succeeded or failed.
        owner.pendingResults.remove(result);
    }

    public PendingResultCallback2(PendingResultNotifier owner, BasePendingResult result) {
        this.owner = owner;
        this.result = result;
    }
}
