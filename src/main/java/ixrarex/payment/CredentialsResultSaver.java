package ixrarex.payment;

/**
 * Takes the answer to the credentials step's RTP request: once the server accepts it, the terminal
 * settings it carries are stored through the saver (reader types, receipt templates, limits,
 * currencies, merchant and operations), its Session becomes the session the server messages carry
 * (the answer holds no session list), the login becomes the last activated user and the core
 * is signed in (ready); then,
 * whatever the outcome, the step's handler hears it as a ParamRequest with the server's code and
 * text. Repeats reach the handler as its progress.
 */
public class CredentialsResultSaver implements ContentSource<RtpRequest> {
    public final SessionDataSaver saver;
    public final ScheduledWorker terminalState;
    public final CredentialsEventData handler;
    public final String appName;
    public final String serviceAddress;

    public CredentialsResultSaver(SessionDataSaver saver, ScheduledWorker terminalState,
                                  CredentialsEventData handler, String appName, String serviceAddress) {
        this.saver = saver;
        this.terminalState = terminalState;
        this.handler = handler;
        this.appName = appName;
        this.serviceAddress = serviceAddress;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(RtpRequest result) {
        if (result.status == AuthResult2.SUCCESSFUL) {
            saver.storeItems(result);
            saver.storeCategories(result);
            saver.storeLimits(result);
            saver.storeActiveUser(result);
            saver.storeMerchant(result);
            saver.storeOperations(result);
            saver.storeSession(result.data.getSession(), null);
            saver.storeActivatedUser(appName, serviceAddress);
            terminalState.setRunning(true);
        }
        handler.onEvent(new ParamRequest(result.status, result.code, result.message));
    }

    @Override
    public void onRepeat(int repeatCount) {
        handler.onItemSelected(repeatCount);
    }
}
