/*
 * Permission result for a BaseOperation: a grant runs host.process with the host's context, and a
 * denial shows the permission error, which requires host.listener to be an ErrorScreen.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class PermissionCallback2 implements LifecycleCallbacks.PermissionResultCallback {
    public final BaseOperation host;

    public PermissionCallback2(BaseOperation host) {
        this.host = host;
    }

    @Override
    public void onSuccess() {
        host.process(host.context);
    }

    @Override
    public void onFailure() {
        ((ErrorScreen) host.listener).showError(host.context.getResources().getString(R.string.error_permission));
    }

}
