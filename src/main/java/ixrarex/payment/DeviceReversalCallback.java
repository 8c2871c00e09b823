package ixrarex.payment;

/**
 * The reversal register of ReversalOperation.showError when its device is in mode. Nothing in the
 * tree gives that path a request of its own, so it registers the reversal as the auto-request
 * path does (AutoRequestCallback: ReversalRegisterRequest, answered through
 * TransactionCallbackHandler2).
 */
public class DeviceReversalCallback extends AutoRequestCallback {

    public DeviceReversalCallback(RequestMode transactionRequestType, TransactionResponse2 config, TransactionData5 session) {
        super(transactionRequestType, config, session);
    }
}
