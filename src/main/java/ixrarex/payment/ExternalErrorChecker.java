package ixrarex.payment;

/**
 * Looks at an error before a screen shows it: an unknown session means the server no longer knows
 * this session, so the session is ended (for an external application, with an error result) and
 * the screen shows nothing. Any other error is left to the screen.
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
