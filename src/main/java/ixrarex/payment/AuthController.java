package ixrarex.payment;

/**
 * Runs authorization steps as a queue of commands. Queue changes and listener reads happen while
 * holding the lock on state.
 */
public class AuthController extends CommandRunner implements TerminalCallback {
    public final OperationHelper helper;

    @Override
    public void onCardReaderRequest(CardReaderRequest callback) {
        CardReaderStrategy strategy = new CardReaderStrategy((ItemListView) state.listener, router, sink, state);
        helper.handleCardReaderRequest(callback, strategy);
    }

    @Override
    public void onEvent(String event) {
        // The event goes to the command before the current queue position.
        EventListener3 command = queue.getPrevious().command;
        helper.handleEvent(event, command);
    }

    public void authorizeWithCallback(PaymentView3 callback) {
        synchronized (state) {
            // Authorization is started only when the router is not ready. Otherwise the callback
            // gets ALREADY_AUTHORIZED at once.
            if (!router.isReady()) {
                // The queue is replaced by start, session restore, session check and registration,
                // and the first of these is run. Their order is the execution order.
                queue.reset(new CommandExtended[]{
                        new CommandExtended<>(new StartCommand(router), null),
                        new CommandExtended<>(new SessionRestoreCommand(router, sink), null),
                        new CommandExtended<>(new SessionCheckCommand(router, sink), null),
                        new CommandExtended<>(new RegistrationRequestHandler(router, sink), null)});

                executeCommand(queue.moveNext(), callback, new PaymentAuthResultHandler(this, callback));
            } else {
                Notification2 notification = new Notification2<>(AuthResult2.ALREADY_AUTHORIZED,
                        (String) null, (String) null);
                ((OperationAuthCallback) callback).onError(notification);
            }
        }
    }

    /**
     * Activation by the card reader: the start, session restore and session check of
     * authorizeWithCallback, then the reader's credentials step (PaymentRequestAction:
     * json/AuthByReader with the session's login and password), whose answer signs the core in or
     * asks for the reader's password (NEED_READER_PASSWORD).
     */
    public void authorizeByReader(PaymentView3 callback) {
        synchronized (state) {
            queue.reset(new CommandExtended[]{
                    new CommandExtended<>(new StartCommand(router), null),
                    new CommandExtended<>(new SessionRestoreCommand(router, sink), null),
                    new CommandExtended<>(new SessionCheckCommand(router, sink), null),
                    DialogUtils.createPaymentRequest(router, sink)});
            executeCommand(queue.moveNext(), callback, new PaymentAuthResultHandler(this, callback));
        }
    }

    public void authorizeWithOperationCallback(final OperationAuthCallback callback) {
        synchronized (state) {
            if (!router.isReady()) {
                // The operation flow has only two steps: start, then authorize.
                queue.reset(new CommandExtended[]{
                        new CommandExtended<>(new OperationAuthStartCommand(router), null),
                        new CommandExtended<>(new OperationAuthCommand(router, sink), null)});

                executeCommand(queue.moveNext(),
                        callback,
                        new PaymentAuthResultHandler(this, callback));
            } else {
                callback.onError(new Notification2<>(AuthResult2.ALREADY_AUTHORIZED, (String) null, (String) null));
            }
        }
    }

    public void saveTokens(GuardedBytes password, String pushToken, String managerCode) {
        // The session store is written before the lock is taken. Only advancing the queue is
        // locked.
        sink.setPassword(GuardedBytes.copyOf(password));
        sink.putOrRemove(sink.sessionValues, "pushToken", pushToken);
        sink.putOrRemove(sink.sessionValues, "managerCode", managerCode);
        synchronized (state) {
            TransactionListener5 callback = state.listener;
            // The next command runs only for a PaymentView3 listener. Any other listener is
            // cancelled.
            if (callback instanceof PaymentView3) {
                TransactionListener5 current;
                executeCommand(queue.moveNext(), current = state.listener, new PaymentAuthResultHandler(this, (PaymentView3) current));
            } else {
                callback.onCancel();
            }
        }
    }

    public void loginAndSave(final String login, GuardedBytes password, String fullName, String pushToken) {
        sink.putOrRemove(sink.sessionValues, "login", login);
        sink.setPassword(GuardedBytes.copyOf(password));
        sink.putOrRemove(sink.sessionValues, "fullName", fullName);
        sink.putOrRemove(sink.sessionValues, "token", null);
        sink.putOrRemove(sink.sessionValues, "pushToken", pushToken);
        synchronized (state) {
            TransactionListener5 callback = state.listener;
            // Only a LoginView listener continues the queue. Any other listener is cancelled.
            if (callback instanceof LoginView) {
                LoginListener listener = new LoginListener((LoginView) callback,
                        sink,
                        state);
                executeCommand(queue.moveNext(), state.listener, listener);
            } else {
                callback.onCancel();
            }
        }
    }

    /**
     * An external application's authorization (OnlineResponseCallback, once the server answered):
     * the session's old token is dropped, the application's access token is taken
     * (TokenRequestCommand asks the listener for it) and the core checks its session with it; the
     * listener hears the outcome through an ExternalAuthorizationView. Like an operation started in
     * the app (NavigationRouter.reset), it first cancels what the interface still runs: an external
     * card operation answers its caller with its run's steps left (no result screen resets it), and
     * the queue keeps unfinished steps (HistoryStack.reset).
     */
    public void navigateTo(AuthorizationListener listener) {
        state.cancel();
        sink.putOrRemove(sink.sessionValues, "token", null);
        ExternalAuthorizationView view = new ExternalAuthorizationView(listener);
        synchronized (state) {
            queue.reset(new CommandExtended[]{
                    new CommandExtended<>(new TokenRequestCommand(sink, state), null),
                    new CommandExtended<>(new SessionCheckCommand(router, sink), null)});
            executeCommand(queue.moveNext(), view, new PaymentAuthResultHandler(this, view));
        }
    }

    /**
     * The step before ended well: the next queued step runs with the same handler, or, when none
     * is left, the view is told the authorization succeeded.
     */
    public void continueAuthorization(PaymentView3 callback, EventListener3 handler) {
        synchronized (state) {
            if (queue.getNext() == null) {
                callback.onCompleted(new Notification2<>(AuthResult2.SUCCESSFUL, (String) null, (String) null));
            } else {
                executeCommand(queue.moveNext(), callback, handler);
            }
        }
    }

    public AuthController(InterfaceManager state,
                          CommandDispatcher executor,
                          TransactionController router,
                          HistoryStack queue,
                          SessionStore sink) {
        super(state, executor, router, queue, sink);
        // The helper is created after super(...) so it gets the same state, queue and store.
        helper = new OperationHelper(this, sink, state, queue);
    }
}
