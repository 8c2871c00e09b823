package ixrarex.payment;

/**
 * Takes the activation confirmation's answer: once the server accepts it, the login becomes the
 * last activated user (its title and address); the core is signed in (ready) by the sign-in that
 * follows (OperationAuthCommand), whose answer carries the terminal's settings. Then, whatever
 * the outcome, the registration step's handler hears it as a ParamRequest with the server's code
 * and text. Repeats reach the handler as its progress (onItemSelected).
 */
public class RegistrationLoader implements ContentSource<BaseRequest<AuthSettings>> {
    public final SessionDataSaver saver;
    public final ScheduledWorker terminalState;
    public final ActionHandler2 handler;
    public final String login;

    public RegistrationLoader(SessionDataSaver saver, ScheduledWorker terminalState, ActionHandler2 handler, String login) {
        this.saver = saver;
        this.terminalState = terminalState;
        this.handler = handler;
        this.login = login;
    }

    @Override
    public void onResponse(BaseRequest<AuthSettings> result) {
        if (result.status == AuthResult2.SUCCESSFUL) {
            saver.storeActivatedUser(login, login);
        }
        handler.onEvent(new ParamRequest(result.status, result.code, result.message));
    }

    @Override
    public void onRepeat(int repeatCount) {
        handler.onItemSelected(repeatCount);
    }
}
