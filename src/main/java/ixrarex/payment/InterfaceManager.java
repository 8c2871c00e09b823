package ixrarex.payment;

import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class InterfaceManager implements PaymentMarker {


    public HistoryStack history;
    public SessionStore sessionStore;
    public CommandDispatcher dispatcher;
    public TransactionController controller;

    public SdkInitHolder initHolder;
    public CompositeDisposable2 disposables;
    public RepeatingTask2 progressTask;

    public ReaderStatusListener readerStatusListener;
    public TransactionListener5 listener;
    public CardListener cardListener;
    public PaymentCallback paymentCallback;
    public PaymentView4 paymentView;
    public AuthController authController;
    public ExtendedPaymentRequest paymentRequest;
    public ConfigHolder10 config;
    public TransactionMarker transactionMarker;
    public StorageAdapter storageAdapter;
    public PaymentSection paymentSection;
    public EventListener3 eventListener;
    public boolean running;
    public boolean stopped;

    /**
     * The answers the core has given to the start (InitializationTask adds the core's); the start's
     * last step (StatusPoller) waits until one is here (ItemPredicate).
     */
    public final Queue<InitStatus> pending = new ConcurrentLinkedQueue<>();

    /** Whether the terminal must subscribe after its keys are exchanged (SubscribeListener). */
    public boolean requiresSubscription;

    public InterfaceManager(HistoryStack history, SessionStore sessionStore,
                             CommandDispatcher dispatcher, TransactionController controller) {
        this.history = history;
        this.sessionStore = sessionStore;
        this.dispatcher = dispatcher;
        this.controller = controller;

        this.initHolder = controller.sdkInit;
        this.disposables = new CompositeDisposable2();
        this.progressTask = new RepeatingTask2(() -> Objects.requireNonNull(this));
    }

    /** The running session's events (SessionEvents). */
    public SessionEvents getEvents() {
        return new SessionEvents(this);
    }

    /**
     * Order: dispose tracked requests, stop and close a connected device, drop event listeners,
     * clear the session, then empty the history and detach listeners.
     */
    public synchronized void cancel() {
        Log2.debug("Cancelling the interface... ");

        RequestManager manager = RequestManager.instance;

        // The manager lock is held so the subscription list cannot change while it is iterated.
        manager.lock.lock();

        for (Disposable subscription: manager.subscriptions) {
            manager.disposeRequest(subscription);
        }

        manager.lock.unlock();

        DisconnectHelper device = sessionStore.getTransactionDevice();
        // Only a connected device is touched, and stop comes before close.
        if (device != null && device.isConnected()) {
            device.connection.stop();
            device.connection.close();
        }

        EventBus loggingService = EventBus.getInstance();
        synchronized (loggingService) {
            loggingService.registry.events.clear();
        }

        sessionStore.clearAll();

        HistoryStack history = this.history;
        history.commands.clear();
        // position is reset together with the list so it never points past the emptied history.
        history.position = 0;

        this.listener = null;
        this.eventListener = null;

        Log2.info("The interface cancel method ends");
    }

    /**
     * Stops the interface for good: the current operation is cancelled (cancel) and it no longer
     * counts as running. Later calls do nothing.
     */
    public synchronized void stop() {
        if (stopped) {
            return;
        }
        running = false;
        stopped = true;
        cancel();
    }

    /** Unregisters this callback: the core stops telling it the running operation's events. */
    public synchronized void remove(TransactionListener5 callback) {
        if (listener == callback) {
            listener = null;
        }
    }

    /**
     * Moves past the current command without dispatching it.
     */
    public void skipCommand() {
        HistoryStack history = this.history;
        Log2.debug("///skipCommand");
        history.position++;
    }

    public void moveForward() {
        history.rewind(1);
    }
    /** The next step, under the name KeyLoadCallback2 calls (processNext). */
    public void proceed() {
        processNext();
    }

    public void processNext() {
        // Dispatches the next history entry to its own handler. moveNext must return an entry, or
        // this throws.
        HistoryStack history = this.history;
        CommandExtended extended = history.moveNext();
        CommandDispatcher dispatcher = this.dispatcher;
        dispatcher.dispatch(extended.handler, extended.command);
    }

}
