package app.ixrarex.payment;

import ixrarex.payment.ActivityContext;
import ixrarex.payment.DialogUtils;
import ixrarex.payment.LifecycleCallbacks;
import ixrarex.payment.PaymentSession;
import ru.fenvavo.softpos.alfaru.R;

/**
 * The splash screen's answer to its permission request: with the permissions granted the session
 * flow goes on; without them the app can't work, and the user is offered only to exit.
 */
public final class PermissionResultCallback implements LifecycleCallbacks.PermissionResultCallback {
    public final PaymentSession session;
    public final SessionFlow flow;

    public PermissionResultCallback(PaymentSession session, SessionFlow flow) {
        this.session = session;
        this.flow = flow;
    }

    @Override
    public void onSuccess() {
        flow.start();
    }

    @Override
    public void onFailure() {
        ActivityContext activity = (ActivityContext) session.view;
        DialogUtils.showSystemErrorDialog(activity, null, activity.getString(R.string.error_permission));
    }
}
