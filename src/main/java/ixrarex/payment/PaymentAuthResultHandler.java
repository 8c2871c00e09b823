package ixrarex.payment;

/**
 * Hears each step of an authorization flow (AuthController): a step that ends well lets the next
 * queued step run, and once none is left the flow's view is told the authorization succeeded; a
 * step that fails ends the flow with its outcome. The terminal registration step answers as an
 * ActionHandler2, the sign-in step (OperationAuthCommand) as a CredentialsEventData, the others as
 * a PaymentView3; loading and progress reach the view as they come.
 */
public class PaymentAuthResultHandler implements PaymentView3, ActionHandler2, CredentialsEventData {
    public final AuthController controller;
    public final PaymentView3 callback;

    public PaymentAuthResultHandler(AuthController controller, PaymentView3 callback) {
        this.controller = controller;
        this.callback = callback;
    }

    /**
     * A Notification2 of any kind but SUCCESSFUL is a failed step; any other result (the start's
     * StartResponse, a successful Notification2) is a step done.
     */
    @Override
    public void onCompleted(TransactionResult2 result) {
        if (result instanceof Notification2 && ((Notification2) result).result != AuthResult2.SUCCESSFUL) {
            callback.onCompleted(result);
        } else {
            controller.continueAuthorization(callback, this);
        }
    }

    /**
     * The registration step's outcome (RegistrationLoader): ParamRequest keeps the server's text
     * as its errorCode and the code as its dataCode.
     */
    @Override
    public void onEvent(ParamRequest result) {
        if (result.source == AuthResult2.SUCCESSFUL) {
            controller.continueAuthorization(callback, this);
        } else {
            callback.onCompleted(new Notification2<>(result.source, result.errorCode, result.dataCode));
        }
    }

    @Override
    public void onItemSelected(int id) {
        callback.onResult(id);
    }

    @Override
    public void onResult(int stateResult) {
        callback.onResult(stateResult);
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }

    @Override
    public void showLoading() {
        callback.showLoading();
    }

    @Override
    public void showErrorCode(Integer errorCode) {
        callback.showErrorCode(errorCode);
    }

    @Override
    public void hideLoading() {
        callback.hideLoading();
    }
}
