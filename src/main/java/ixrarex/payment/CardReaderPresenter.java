/*
 * Runs one card-reader session for the operation kind set through setOperation: payment, report or
 * status. onConnectionStart resets the router, casts its current section to a FiscalOperation,
 * registers it, loads its queue with that kind's steps and executes the first. Results come back
 * through onResponse, which shows a success or error dialog and then passes the result to the
 * optional callback. sendCommand posts screen changes to the UI thread, and it does so only during
 * a payment.
 */
package ixrarex.payment;

import java.util.HashSet;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class CardReaderPresenter extends CardReaderController<CardReaderConfig> {
    /**
     * May be null; onResponse forwards the result to it only when it is set, after the dialog for
     * that result has been requested.
     */
    public final ChainableConsumer<Notification2> callback;
    /**
     * Read without a null check by sendCommand, onConnectionStart and onResponse, so calling any
     * of them before setOperation throws NullPointerException.
     */
    public OperationKind operation;

    public CardReaderPresenter(ActivityContext activity,
                               NavigationRouter navigationRouter,
                               ChainableConsumer<Notification2> callback) {

        // Starts from a config built on a fresh, unmodified builder.
        super(activity,
                navigationRouter,
                new CardReaderConfig(new CardReaderConfig.Builder())
        );
        this.callback = callback;
    }

    @Override
    public void showConnectingDevice(String deviceName) {
        // The request carries the controller's inherited device field; the name passed in only
        // reaches the reader view.
        ReaderCommand.Builder requestBuilder = new ReaderCommand.Builder();
        requestBuilder.device = device;
        ReaderCommand request = requestBuilder.build();

        ReaderView display = ReaderProvider.getReader();
        //show connecting status
        ReaderStatus status = ReaderStatus.TRY_TO_CONNECT;
        display.showDevice(deviceName);
        // Going through sendCommand means the connecting screen appears only during a payment,
        // while the reader view shows the device name for every kind.
        sendCommand(status, request, NoOpListener.INSTANCE);
    }

    @Override
    public void sendCommand(ReaderStatus newStatus, ReaderCommand request, Listener4 listener) {
        // Any kind but PAYMENT returns here, so no fragment is created or shown.
        if (!operation.equals(OperationKind.PAYMENT)) {
            return;
        }
        ScreenFragment fragment = DialogUtils.createStepHandler(newStatus, request, listener);
        ActivityContext activity = this.activity;
        // The swap is posted to the UI thread, so this method can be called from a worker thread
        // and returns before the swap happens.
        activity.runOnUiThread(new FragmentSwapTask(activity, fragment));
    }

    @Override
    public void onConnectionStart() {
        // Each case reads router.getOperation() only after this reset.
        router.reset();
        switch (operation) {
            case PAYMENT: {
                PaymentSection section = router.getOperation();
                DeviceEventHandler listener = new DeviceEventHandler(this);
                TerminalConfig3 config = activity.getSessionApp().getAppConfig();
                KeyTypeMapper mapper = new KeyTypeMapper();
                OptionalMapper pipeline = new OptionalMapper(mapper);
                // The inner ListMapper gets HashSet::new as the factory for the collections it
                // builds.
                Supplier2 factory = HashSet::new;
                ListMapper stage = new ListMapper(pipeline, factory);
                ValueMapper function = new ListMapper(stage);
                // Allowed card sets come from the terminal config through KeyTypeMapper.
                List allowedCardSets = (List) new OptionalMapper(function).map(config.allowedCardSets);
                // The section must be a FiscalOperation; any other type throws ClassCastException
                // here.
                FiscalOperation pop = (FiscalOperation) section;
                DisconnectHelper device = pop.sink.getTransactionDevice();
                // With no transaction device, or one that is not connected, the queue is left
                // untouched and no step runs.
                if (device == null || !device.isConnected()) {
                    listener.callback.handleDisconnected();
                } else {
                    pop.registerListener();
                    // registerListener() runs before steps are queued. Execution starts from the first
                    // queued step.
                    pop.queue.reset(new PaymentSteps(pop, listener, allowedCardSets).toArray(new CommandExtended[0]));
                    // Starts the first queued step; the completion handler gets the same listener
                    // plus the operation's router, sink and state.
                    pop.executeCommand(pop.queue.moveNext(), listener,
                            new PaymentCompletionHandler(listener, pop.router, pop.sink, pop.state));
                }
                break;
            }
            // Unlike PAYMENT there is no connection check: five fixed steps are queued and started
            // at once, all reporting through an InfoEvent.
            case GET_REPORT: {
                PaymentSection section = router.getOperation();
                InfoEvent event = new InfoEvent(this);
                CommandRunner pop = (FiscalOperation) section;
                pop.registerListener();
                HistoryStack queue = pop.queue;
                CommandExtended[] steps = new CommandExtended[5];
                // The first step has a null handler.
                steps[0] = new CommandExtended<>(new SuccessResponseHandler(), null);
                steps[1] = DialogUtils.createReaderStep(pop.router, pop.sink);
                TransactionController channel = pop.router;
                SessionStore state = pop.sink;
                steps[2] = DialogUtils.createParametersStep(channel, state,
                        new ParametersHandler(event, channel, state, pop.state));
                TransactionController channel1 = pop.router;
                SessionStore state1 = pop.sink;
                PaymentResultHandler2 keysHandler = new PaymentResultHandler2(event, channel1);
                steps[3] = new CommandExtended<>(new KeysCommand(channel1, state1), keysHandler);
                steps[4] = DialogUtils.createDisconnectStep(channel1, state1, new ResultForwarder(event));
                // reset replaces whatever the queue held, so steps left from an earlier run are
                // dropped.
                queue.reset(steps);
                Log2.debug("CardReaderConfigManager_initializeTerminalKeys");
                pop.executeCommand(pop.queue.moveNext(), event,
                        new KeysCompletionHandler(event, pop.router, pop.sink, pop.state));
                break;
            }
            // Same shape as the report case but with six steps: download and upload come between
            // parameters and disconnect, and all report to a DeviceEventHandler.
            case GET_STATUS: {
                PaymentSection section = router.getOperation();
                DeviceEventHandler handler = new DeviceEventHandler(this);
                CommandRunner pop = (FiscalOperation) section;
                pop.registerListener();
                HistoryStack queue = pop.queue;
                CommandExtended[] steps = new CommandExtended[6];
                steps[0] = new CommandExtended<>(new StaticRequestAction(), null);
                steps[1] = DialogUtils.createReaderStep(pop.router, pop.sink);
                TransactionController channel = pop.router;
                SessionStore state = pop.sink;
                steps[2] = DialogUtils.createParametersStep(channel, state,
                        new ParametersHandler(handler, channel, state, pop.state));
                TransactionController channel1 = pop.router;
                SessionStore state1 = pop.sink;
                steps[3] = DialogUtils.createDownloadStep(channel1, state1,
                        new DownloadHandler(pop.state, handler, state1, channel1));
                steps[4] = DialogUtils.createUploadStep(pop.router, pop.sink,
                        new UploadHandler(pop.state, handler));
                steps[5] = DialogUtils.createDisconnectStep(pop.router, pop.sink, new ResultForwarder(handler));
                queue.reset(steps);
                pop.executeCommand(pop.queue.moveNext(), handler,
                        new StatusCompletionHandler(handler, pop.router, pop.sink, pop.state));
                break;
            }
            // Other kinds start nothing.
            default:
                break;
        }
    }

    /**
     * Synchronized, so results arriving on different threads are handled one at a time. For the
     * report kind the dialog depends on the result; a payment always gets the success dialog
     * whatever the result; a status check shows none. An unlisted kind throws before the callback
     * is reached.
     */
    public synchronized void onResponse(Notification2 result) {
        switch (operation) {
            case GET_REPORT:
                if (result.result == AuthResult2.SUCCESSFUL) {
                    showSuccessDialog(new CacheFlushTask(this));
                } else {
                    showErrorDialog(result.message);
                }
                break;
            case PAYMENT:
                showSuccessDialog(new FinishTask(this));
                break;
            case GET_STATUS:
                break;
            default:
                throw new IllegalStateException("Unknown operation type!");
        }
        if (callback != null) {
            callback.accept(result);
        }
    }

    @Override
    public void onDeviceConnected(CardReaderTypeToUse cardReader) {
        onDeviceSelected(cardReader, ReaderProvider.getReader());
    }

    /**
     * Always false for this controller.
     */
    @Override
    public boolean canProceed() {
        return false;
    }

    @Override
    public ReaderView getReaderView() {
        return ReaderProvider.getReader();
    }

    /**
     * Returns without a dialog when ExternalErrorChecker accepts the code; a network connection
     * error replaces the given message with the localized string.
     */
    public void showError(String message, ResponseCode responseCode) {
        if (new ExternalErrorChecker(activity).check(responseCode)) {
            return;
        }
        if (responseCode == ResponseCode.NETWORK_CONNECTION_ERROR) {
            message = activity.getString(R.string.error_network_connection);
        }
        showErrorDialog(message);
    }

    /**
     * The payment found no connected reader: the run ends with an error and no step runs.
     */
    public void handleDisconnected() {
        Log2.error("onDisconnectedEventReceivedOrCanNotEstablishConnection");
        // The dialog gets a null message.
        showErrorDialog(null);
    }

    public void setOperation(OperationKind operation) {
        this.operation = operation;
    }

    /**
     * Title and message are fixed resource strings; the task is handed to the activity together
     * with the dialog.
     */
    public final void showSuccessDialog(Runnable task) {
        activity.showDialog(
                activity.getString(R.string.complete),
                activity.getString(R.string.completed),
                false,
                task
        );
    }

    /**
     * One CardReaderRunnable is passed for both callback arguments of showResultDialog.
     */
    public final void showErrorDialog(String error) {
        CardReaderRunnable task = new CardReaderRunnable(this);
        activity.showResultDialog(
                activity.getString(R.string.error_main),
                error,
                false,
                task,
                task
        );
    }
}
