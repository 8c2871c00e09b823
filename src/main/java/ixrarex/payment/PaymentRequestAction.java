/*
 * Handles credentials commands once the session holds a login. The login and password become
 * connector credentials, and the connector secret is encoded into request parameters. The code
 * then sends a reader sign-in request with the partner id and those parameters. The response is
 * routed through a callback chain that wraps a saver built from the app's data store and the
 * terminal state.
 */
package ixrarex.payment;

public class PaymentRequestAction implements PaymentListener3 {
    public final SessionStore session;
    public final AppContext context;

    public PaymentRequestAction(AppContext context, SessionStore session) {
        this.context = context;
        this.session = session;
    }

    @Override
    public boolean canAccept(TransactionListener5 event) {
        // Both parts must hold: the event type must match and the session must have a login.
        return event instanceof CredentialsCommand && session.getLogin() != null;
    }

    @Override
    public void addItem(EventListener3 event) {
        CredentialsEventData e = (CredentialsEventData) event;

        String username = session.getLogin();
        CredentialConverter terminalData = new CredentialConverter(username, GuardedBytes.copyOf(session.getPassword()));

        ModuleRegistry dataStore = context.dataStore;
        ScheduledWorker service = context.terminalState;
        SessionDataSaver provider = new SessionDataSaver<>(dataStore, service.config);
        CredentialsResultSaver saver = new CredentialsResultSaver(provider, service, e, username, username);

        ConnectionSettings connection = service.gateway;
        ConnectorCredentials connector = (ConnectorCredentials) new ResponseConverter3().convert(terminalData);

        DelayedCallback callback = service.callback;
        ServiceLocator locator = new ServiceLocator<>(saver, callback);
        // The encoded string is sent as the request parameters, and the partner id travels beside
        // it.
        String params = connection.encoder.encode(GuardedBytes.copyOf(connector.secret));

        MonitoringConfig settings = connection.settings;
        String partnerId = connector.partnerId;
        ThreadedCallbackHandler handler = new ThreadedCallbackHandler<>(locator, settings, partnerId);
        // The response goes to a TerminalResponseCallback built around handler, which carries the
        // saver and the service callback. The RTP request is the reader sign-in (json/AuthByReader:
        // the partner id as SN, the parameters as OpPwd), whose answer carries the RTP.
        RequestManager.instance.send(new AuthByReaderRequest(partnerId, params), RtpResponse.class, new TerminalResponseCallback(handler));
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
