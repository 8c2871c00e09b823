package ixrarex.payment;

/**
 * The operation flow's authorization: the operator signs in by the card reader (json/AuthByReader,
 * with the terminal's login as its SN, which is the reader's serial when the terminal was activated
 * by the reader, and the operator's password, encoded by the gateway's encoder as the activation confirmation encodes
 * it). The answer is an RtpResponse (the terminal's settings and its RTP): it is stored through
 * CredentialsResultSaver, as the credentials step (PaymentRequestAction) stores its RTP answer,
 * which signs the core in.
 */
public class OperationAuthCommand implements PaymentListener3 {

    public final TransactionController core;
    public final SessionStore session;

    public OperationAuthCommand(TransactionController core, SessionStore session) {
        this.core = core;
        this.session = session;
    }

    @Override
    public boolean canAccept(TransactionListener5 request) {
        return request instanceof PaymentView3 && session.getPassword() != null;
    }

    @Override
    public void addItem(EventListener3 request) {
        CredentialsEventData handler = (CredentialsEventData) request;
        ScheduledWorker terminalState = core.terminalState;
        SessionDataSaver saver = new SessionDataSaver<>(core.dataStore, terminalState.config);
        String login = session.getLogin();
        CredentialsResultSaver resultSaver = new CredentialsResultSaver(saver, terminalState, handler, login, login);
        ConnectionSettings gateway = terminalState.gateway;
        String password = gateway.encoder.encode(GuardedBytes.copyOf(session.getPassword()));
        ServiceLocator serviceLocator = new ServiceLocator<>(resultSaver, terminalState.callback);
        ThreadedCallbackHandler threadedCallbackHandler = new ThreadedCallbackHandler<>(serviceLocator, gateway.settings, login);
        RequestManager.instance.send(new AuthByReaderRequest(login, password),
                RtpResponse.class, new TerminalResponseCallback(threadedCallbackHandler));
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
