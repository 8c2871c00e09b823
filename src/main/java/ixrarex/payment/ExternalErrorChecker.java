package ixrarex.payment;

/**
 * Looks at an error before a screen shows it: while an external application is live, an unknown
 * session (the server no longer knows this session) ends the external session with an error result
 * and the screen shows nothing. Any other error, and an unknown session in the app's own screens, is
 * left to the screen's error dialog.
 */
public final class ExternalErrorChecker {
    public final ActivityContext activity;

    public ExternalErrorChecker(ActivityContext activity) {
        this.activity = activity;
    }

    /**
     * True when the error was handled here.
     */
    public boolean check(ResponseCode code) {
        if (code != ResponseCode.UNKNOWN_SESSION) {
            return false;
        }
        PaymentMethodRegistry registry = activity.getSessionApp().featureRegistry;
        if (!registry.hasHandler(ActivityType.EXTERNAL_APPLICATION) || !registry.getExternalApplication().isDisposed()) {
            return false;
        }
        activity.dismissProgressDialog();
        SessionHelper.finishExternalSession();
        return true;
    }

    /** check(Notification2) for a result as a report's callbacks take it; the SDK's results are Notification2. */
    public boolean check(TransactionResult2 result) {
        return check((Notification2) result);
    }

    public boolean check(Notification2 notification) {
        return notification.result != AuthResult2.SUCCESSFUL && check(notification.errorCode);
    }
}
