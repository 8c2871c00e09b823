/*
 * Builds a registration request from the stored session, converts it through RequestSerializer,
 * and sends an activation confirmation through RequestManager. The reply, parsed as AuthSettings,
 * passes through RequestCallback, ThreadedCallbackHandler and ServiceLocator to a
 * RegistrationLoader. That loader holds a SessionDataSaver over the data store and config and
 * reports to the action handler. canAccept gates addItem: it needs a PaymentView3 event plus a
 * non-null activation type, login and activation code.
 */
package ixrarex.payment;

public class RegistrationRequestHandler implements PaymentListener3 {
    public final TransactionController components;
    public final SessionStore request;

    public RegistrationRequestHandler(final TransactionController components, final SessionStore request) {
        this.components = components;
        this.request = request;
    }

    @Override
    public void addItem(final EventListener3 eventListener3) {
        // Any other listener type makes this cast throw ClassCastException.
        final ActionHandler2 actionHandler = (ActionHandler2) eventListener3;
        final String login;
        // Missing pushToken or managerCode session values give null. A non-String value makes the
        // cast throw.
        final RegistrationRequest registrationRequest = new RegistrationRequest((AuthMethod) new ActivationTypeMapper2().map(this.request.getActivationType()), login = this.request.getLogin(), this.request.getPassword(), GuardedBytes.wrap(this.request.getActivationCode().getBytes()), (String) this.request.sessionValues.get("pushToken"), (String) this.request.sessionValues.get("managerCode"));
        final TransactionController components = this.components;
        final ScheduledWorker terminalState = components.terminalState;
        final SessionDataSaver sessionDataSaver = new SessionDataSaver<>(components.dataStore, terminalState.config);
        // The loader gets the login read from the session, not the one returned by the serializer.
        final RegistrationLoader registrationLoader = new RegistrationLoader(sessionDataSaver, terminalState, actionHandler, login);
        final ConnectionSettings gateway = terminalState.gateway;
        final RegistrationResponse registrationResponse = (RegistrationResponse) new RequestSerializer().convert(registrationRequest);
        final ServiceLocator serviceLocator = new ServiceLocator<>(registrationLoader, terminalState.callback);
        final LoginType2 loginType2 = (LoginType2) new ActivationTypeMapper().apply(registrationResponse.authType);
        // The activation code is copied and then encoded with the gateway's encoder; only the
        // encoded string goes into the confirmation request.
        final String encodedCode = gateway.encoder.encode(GuardedBytes.copyOf(registrationResponse.activationCode));
        final String responseLogin = registrationResponse.login;
        final ThreadedCallbackHandler threadedCallbackHandler = new ThreadedCallbackHandler<>(serviceLocator, gateway.settings, responseLogin);
        RequestManager.instance.send(new ActivationConfirmRequest(loginType2, responseLogin, registrationResponse.pushToken, registrationResponse.password, encodedCode, registrationResponse.managerCode), AuthSettings.class, new RequestCallback(threadedCallbackHandler));
    }

    @Override
    public boolean isEmpty() {
        // This reports empty whatever the session holds.
        return true;
    }

    @Override
    public boolean canAccept(final TransactionListener5 event2) {
        return event2 instanceof PaymentView3 && this.request.getActivationType() != null && this.request.getLogin() != null && this.request.getActivationCode() != null;
    }
}
