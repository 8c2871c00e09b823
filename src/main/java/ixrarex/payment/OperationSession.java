/*
 * Tracks one operation's outcome in two ways: a timer stream that repeatedly requests the
 * operation status, and service messages that stop the stream and issue one status request when
 * they name the session's current transaction number. The state and message listeners are wrapped
 * at construction in OnceConsumer and OnceConsumer2, which also receive this session. All
 * subscriptions live in one composite, so stopService ends polling. Both paths read the activity
 * through the supplier, which must return an activity with a session app by then.
 */
package ixrarex.payment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import T_T.ixrarex.T_T.SharedSchedulers;

public class OperationSession {
    public final Consumer2<String> messageListener;
    public final Consumer2<DeviceState> stateListener;
    public final CompositeDisposable2 disposables = new CompositeDisposable2();
    /**
     * While true, matching service messages are dropped without a status request.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final Supplier2<ActivityContext> activityProvider;

    public OperationSession(Supplier2<ActivityContext> activityProvider, Consumer2<DeviceState> stateListener, Consumer2<String> messageListener) {
        this.activityProvider = activityProvider;
        this.stateListener = new OnceConsumer(this, stateListener);
        this.messageListener = new OnceConsumer2(this, messageListener);
    }

    public void startService() {
        TerminalConfig3 appCfg = getActivity().getSessionApp().getAppConfig();
        // The tick period comes from connectTimeoutMs and the overall limit from idleTimeoutMs;
        // for example, 5000 and 60000 give requests at 5 s, 10 s and so on, about twelve, before
        // the limit timer fires.
        int ms = appCfg.idleTimeoutMs;
        int idle = appCfg.connectTimeoutMs;

        // Shared by every tick's OperationStatusRequester, so its state carries over from one poll
        // to the next.
        AtomicBoolean switcher = new AtomicBoolean(true);
        Observable4 ticks = Observable4.interval(idle, idle, TimeUnit.MILLISECONDS, SharedSchedulers.timer);
        // polling stops once the (non-negative) overall timeout elapses
        TakeUntilObservable limited = new TakeUntilObservable<>(ticks,
                new TimerObservable(Math.max(ms, 0L), TimeUnit.MILLISECONDS, SharedSchedulers.timer));
        // Runs on a new-thread scheduler; the three subscribe arguments are a logging item
        // handler, ErrorConsumer2 and WaitingTimeExpiredRunnable, the last two receiving this
        // session.
        Disposable disposable = new FilterObservable<>(limited, new NotClosedFilter(this))
                .onEachItem(new OperationStatusRequester(this, true, switcher))
                .runOn(SharedSchedulers.newThread)
                .subscribe(LogConsumer2.INSTANCE, new ErrorConsumer2(this),
                        new WaitingTimeExpiredRunnable(this));
        disposables.add(disposable);
    }

    public void stopService() {
        // Checks the flag first so a second stop does not dispose the composite again.
        if (!disposables.disposed) {
            disposables.dispose();
        }
    }

    /**
     * A pushed confirmation, read as the service message about the transaction it names.
     */
    public void handleConfirmation(ConfirmationData data) {
        // A null payload yields a message with a null number, which onServiceMessage then ignores.
        onServiceMessage(new ServiceMessage(data != null ? data.get("transactionNumber") : null));
    }

    public void onServiceMessage(ServiceMessage message) {
        Log2.debug("receivedServiceMessage: %s", message.toString());
        String transactionNumberFromServiceMessage = message.transactionNumber;
        boolean isCurrentOperation = false;
        if (transactionNumberFromServiceMessage != null) {
            TransactionData5 trx = getActivity().getSessionApp().sessionManager;
            // Compares as text: a session number of 42 matches the message value "42" but not
            // "042", and a null session manager never matches.
            String sessionNumber = trx != null ? String.valueOf(trx.transactionNumber) : null;
            isCurrentOperation = transactionNumberFromServiceMessage.equals(sessionNumber);
        }
        if (!isCurrentOperation) {
            return;
        }

        if (started.get()) {
            return;
        }

        // Polling is disposed before the single request goes out, so no further ticks send status
        // requests for this operation.
        stopService();
        subscribe(new OperationStatusRequest(getActivity(), new ServiceResultCallback(this)));
    }

    public final ActivityContext getActivity() {
        return activityProvider.get();
    }

    public final void subscribe(OperationStatusRequest subscriber) {
        // Wraps the request in a ServiceRequestRunner and hands it to the core facade's execute.
        ServiceRequestRunner runnable = new ServiceRequestRunner(subscriber);
        getActivity().getSessionApp().coreClient.getCoreFacade().execute(runnable);
    }
}
