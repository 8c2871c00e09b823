package ixrarex.payment;

/**
 * Takes the sign-in's answer: on success the terminal settings it carries are stored (reader
 * types, receipt templates, limits, currencies, merchant, operations), the core counts as signed
 * in, and the step's view hears the success; any other outcome reaches the view as it came.
 */
public class SignInResultSaver implements ContentSource<ActivationResult> {
    public final TransactionController router;
    public final PaymentView3 callback;

    public SignInResultSaver(TransactionController router, PaymentView3 callback) {
        this.router = router;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(ActivationResult result) {
        if (result.status == AuthResult2.SUCCESSFUL) {
            ScheduledWorker terminalState = router.terminalState;
            SessionDataSaver saver = new SessionDataSaver<>(router.dataStore, terminalState.config);
            BaseRequest<TerminalConfig2> settings = new BaseRequest<>(result.status, result.message, result.response, result.code);
            saver.storeItems(settings);
            saver.storeCategories(settings);
            saver.storeLimits(settings);
            saver.storeActiveUser(settings);
            saver.storeMerchant(settings);
            saver.storeOperations(settings);
            terminalState.setRunning(true);
        }
        callback.onCompleted(new Notification2<>(result.status, result.message, result.code));
    }

    @Override
    public void onRepeat(int repeatCount) {
        callback.onResult(repeatCount);
    }
}
