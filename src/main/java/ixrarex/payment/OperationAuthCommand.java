package ixrarex.payment;

/**
 * The operation flow's authorization: the operator signs in by the card reader (json/AuthByReader,
 * with the reader's serial and the operator's password, encoded by the gateway's encoder as the
 * activation confirmation encodes it). The answer is taken as the terminal's settings and saved
 * through RegistrationLoader, as the registration step saves its confirmation's answer.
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
        ActionHandler2 handler = (ActionHandler2) request;
        ScheduledWorker terminalState = core.terminalState;
        SessionDataSaver saver = new SessionDataSaver<>(core.dataStore, terminalState.config);
        String login = session.getLogin();
        RegistrationLoader loader = new RegistrationLoader(saver, terminalState, handler, login);
        ConnectionSettings gateway = terminalState.gateway;
        String password = gateway.encoder.encode(GuardedBytes.copyOf(session.getPassword()));
        ServiceLocator serviceLocator = new ServiceLocator<>(loader, terminalState.callback);
        ThreadedCallbackHandler threadedCallbackHandler = new ThreadedCallbackHandler<>(serviceLocator, gateway.settings, login);
        RequestManager.instance.send(new AuthByReaderRequest(session.getCardReaderSerial(), password),
                AuthSettings.class, new RequestCallback(threadedCallbackHandler));
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
