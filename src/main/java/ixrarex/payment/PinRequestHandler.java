/*
 * Turns a PIN-entry request event into a completed PIN result on the owning transaction session.
 * It stores the result, marks the PIN as entered in the session state, and only then dispatches
 * the stored result, so the flag is already set when dispatch runs.
 */
package ixrarex.payment;

import java.util.Objects;

// обработчик запроса ввода PIN кода
public final class PinRequestHandler implements ChainableConsumer {
    public final ExtendedHandler presenter;

    @Override
    public final void accept(Object obj) {
        // The presenter must be a ResultCallbackAdapter2 and the event an EnterPinRequestEvent,
        // otherwise the casts throw ClassCastException.
        ResultCallbackAdapter2 presenterResultCallback = (ResultCallbackAdapter2) presenter;
        EnterPinRequestEvent enterPinRequestEvent = (EnterPinRequestEvent) obj;
        Objects.requireNonNull(presenterResultCallback);
        PinEntryResult enterPinResult = new PinEntryResult();
        enterPinResult.completed = true;
        enterPinResult.verificationMethod = VerificationMethod.PIN;
        enterPinResult.pinData = enterPinRequestEvent.pinData;
        TransactionSession flow = presenterResultCallback.owner;
        flow.pinResult.set(enterPinResult);
        flow.state.pinEntered = true;
        flow.dispatcher.dispatch(flow.pinResult, true);
    }

    public PinRequestHandler(ExtendedHandler presenter) {
        this.presenter = presenter;
    }
}
