/*
 * An IPC request that expects a two-way reply and completes with the reply's nested "data" bundle,
 * or with Bundle.EMPTY when that entry is absent.
 */
package ixrarex.payment;

import android.os.Bundle;

public final class BundleResponseTask extends IpcRequest<Bundle> {

    public BundleResponseTask(int requestCode, Bundle data) {
        super(requestCode, 1, data);
    }

    @Override
    public final boolean isOneWay() {
        return false;
    }

    @Override
    public final void handleResponse(Bundle data) {
        Bundle bundle = data.getBundle("data");
        finish(bundle != null ? bundle : Bundle.EMPTY);
    }
}
