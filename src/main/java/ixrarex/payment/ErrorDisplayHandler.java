/*
 * Shows an operation's error message. It builds a SessionConfig from the context, the incoming
 * message and code, and the presenter, picks the text to show, and posts an ErrorMessageTask with
 * that text to the UI thread through the controller's settings.
 */
package ixrarex.payment;

import java.util.Objects;

import ru.fenvavo.softpos.alfaru.R;

public final class ErrorDisplayHandler implements OperationFactory {
    public final ActivityContext context;
    public final BaseTransactionPresenter navigator;

    @Override
    public final void accept(Object messageArg, Object errorArg) {
        BaseTransactionPresenter navigator = this.navigator;
        ActivityContext context = this.context;
        String message = (String) messageArg;
        ResponseCode errorCode = (ResponseCode) errorArg;
        Objects.requireNonNull(navigator);
        SessionConfig controller = new SessionConfig(context, message, errorCode, navigator);
        // A network-connection code always uses the network text, even when a message was given.
        // For other codes only a null message is replaced, by the wrong-API text.
        if (errorCode == ResponseCode.NETWORK_CONNECTION_ERROR) {
            message = context.getResources().getString(R.string.error_network_connection);
        } else if (message == null) {
            message = context.getResources().getString(R.string.wrong_api_called);
        }
        controller.settings.runOnUiThread(new ErrorMessageTask(controller, message));
    }

    public ErrorDisplayHandler(BaseTransactionPresenter navigator, ActivityContext context) {
        this.navigator = navigator;
        this.context = context;
    }
}
