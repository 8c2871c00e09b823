package ixrarex.payment;

/**
 * The view an external application's authorization runs with (AuthController.navigateTo): it
 * waits for the application's access token and hands the steps' outcome to the application's
 * AuthorizationListener. There is no screen, so loading and error codes are only logged.
 */
public class ExternalAuthorizationView implements TokenState {
    public final AuthorizationListener listener;

    public ExternalAuthorizationView(AuthorizationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTokenRequired() {
        listener.onTokenRequired();
    }

    /**
     * A SUCCESSFUL Notification2 ends the authorization well; any other outcome fails it with the
     * outcome's response code.
     */
    @Override
    public void onCompleted(TransactionResult2 result) {
        if (result instanceof Notification2 && ((Notification2) result).result == AuthResult2.SUCCESSFUL) {
            listener.onCompleted(new AuthorizationOutcome(ResultStatus.SUCCESS, ResponseCode.SUCCESS));
        } else {
            ResponseCode code = result instanceof Notification2
                    ? ((Notification2) result).errorCode : ResponseCode.UNKNOWN;
            listener.onCompleted(new AuthorizationOutcome(ResultStatus.ERROR, code));
        }
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }

    @Override
    public void onResult(int stateResult) {
        listener.onResultCode(stateResult);
    }

    @Override
    public void showLoading() {
        Log2.debug("External authorization: loading");
    }

    @Override
    public void showErrorCode(Integer errorCode) {
        Log2.debug("External authorization: error code %s", errorCode);
    }

    @Override
    public void hideLoading() {
        Log2.debug("External authorization: loaded");
    }
}
