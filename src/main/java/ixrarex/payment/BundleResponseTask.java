package ixrarex.payment;

import android.os.Bundle;

public final class BundleResponseTask extends ResponseTask<Bundle> {

    public BundleResponseTask(int requestCode, Bundle data) {
        super(requestCode, 1, data);
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }

    @Override
    public final void onSuccess(Bundle data) {
        Bundle bundle = data.getBundle("data");
        // A missing "data" entry completes with Bundle.EMPTY rather than null.
        complete(bundle != null ? bundle : Bundle.EMPTY);
    }
}
