/*
 * A request base over Labeled results. It turns a failure Status into a StatusResult with no value
 * and holds an AttestationResultCallback bound to this request.
 */
package ixrarex.payment;

import com.google.android.gms.common.api.Status;

public abstract class StatusResultFactory extends BaseRequest3<Labeled> {

    public StatusResultFactory(GoogleApiClientBase googleApiClientBase) {
        super(googleApiClientBase);
    }

    public AttestationCallback listener = new AttestationResultCallback(this);

    @Override
    public ApiResult createFailure(Status status) {
        return new StatusResult(status, null);
    }

}
