package ixrarex.payment;

import java.util.HashSet;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

/**
 * operation must be set through setOperation before sendCommand, onConnectionStart or onResponse.
 * A null operation throws NullPointerException in each.
 */
public class CardReaderPresenter extends CardReaderController<CardReaderConfig> {
    /**
     * May be null. onResponse checks it before use.
     */
    public final ChainableConsumer<Notification2> callback;
    public OperationKind operation;

    public CardReaderPresenter(ActivityContext activity,
                               NavigationRouter navigationRouter,
                               ChainableConsumer<Notification2> callback) {

        super(activity,
                navigationRouter,
                new CardReaderConfig(new CardReaderConfig.Builder())
        );
        this.callback = callback;
    }

    @Override
    public void showConnectingDevice(String deviceName) {
        ReaderCommand.Builder requestBuilder = new ReaderCommand.Builder();
        requestBuilder.device = device;
        ReaderCommand request = requestBuilder.build();

        ReaderView display = ReaderProvider.getReader();
        //show connecting status
        ReaderStatus status = ReaderStatus.TRY_TO_CONNECT;
        display.showDevice(deviceName);
        // sendCommand ignores this status unless the operation is PAYMENT.
        sendCommand(status, request, NoOpListener.INSTANCE);
    }

    @Override
    public void sendCommand(ReaderStatus newStatus, ReaderCommand request, Listener4 listener) {
        // Only payment operations swap screens. Report and status runs show no step UI.
        if (!operation.equals(OperationKind.PAYMENT)) {
            return;
        }
        ScreenFragment fragment = DialogUtils.createStepHandler(newStatus, request, listener);
        ActivityContext activity = this.activity;
        // Posted through runOnUiThread, so the fragment change runs on the UI thread whichever
        // thread calls this.
        activity.runOnUiThread(new FragmentSwapTask(activity, fragment));
    }

    @Override
    public void onConnectionStart() {
        // The session is reset before every operation.
        ReaderProvider.initialize();
        switch (operation) {
            case PAYMENT: {
                PaymentSection section = (PaymentSection) ReaderProvider.getReader();
                CardReaderCallback listener = new CardReaderCallback(this);
                TerminalConfig3 config = activity.getSessionApp().getAppConfig();
                CardSetMapper mapper = new CardSetMapper();
                Pipeline pipeline = new Pipeline(mapper);
                CollectionFactory factory = HashSet::new;
                CollectingStage stage = new CollectingStage(pipeline, factory);
                PipelineFunction function = new Pipeline(stage).toFunction();
                // Allowed card sets come from the terminal config through CardSetMapper.
                List allowedCardSets = (List) new Pipeline(function).apply(config.allowedCardSets);
                FiscalOperation pop = (FiscalOperation) section;
                // With no connection, only the disconnect handler runs and no steps are queued.
                if (!pop.channel.isConnected()) {
                    listener.presenter.handleDisconnected();
                } else {
                    pop.prepare();
                    // prepare() runs before steps are queued. Execution starts from the first
                    // queued step.
                    pop.steps.addAll(new PaymentSteps(pop, listener, allowedCardSets).toArray(new Step[0]));
                    pop.execute(pop.steps.next(), listener,
                            new PaymentCompletionHandler(listener, pop.channel, pop.state, pop.dispatcher));
                }
                break;
            }
            case GET_REPORT: {
                PaymentSection section = (PaymentSection) ReaderProvider.getReader();
                DeviceEventHandler event = new DeviceEventHandler(this);
                ReaderOperation pop = (FiscalOperation) section;
                pop.prepare();
                StepQueue queue = pop.steps;
                // Runs in order: start, connect, parameters, keys, disconnect. The array size must
                // equal the step count, or null entries are queued.
                Step[] steps = new Step[5];
                steps[0] = new Step<>(new KeysStartCommand(), null);
                steps[1] = DialogUtils.createConnectStep(pop.channel, pop.state);
                DeviceChannel channel = pop.channel;
                DeviceState state = pop.state;
                steps[2] = DialogUtils.createParametersStep(channel, state,
                        new ParametersHandler(event, channel, state, pop.dispatcher));
                DeviceChannel channel1 = pop.channel;
                DeviceState state1 = pop.state;
                KeysHandler keysHandler = new KeysHandler(event, channel1);
                steps[3] = new Step<>(new KeysCommand(channel1, state1), keysHandler);
                steps[4] = DialogUtils.createDisconnectStep(channel1, state1, new DisconnectHandler(event));
                queue.addAll(steps);
                TraceLog.mark("CardReaderConfigManager_initializeTerminalKeys");
                pop.execute(pop.steps.next(), event,
                        new KeysCompletionHandler(event, pop.channel, pop.state, pop.dispatcher));
                break;
            }
            case GET_STATUS: {
                PaymentSection section = (PaymentSection) ReaderProvider.getReader();
                DeviceEventHandler handler = new DeviceEventHandler(this);
                ReaderOperation pop = (FiscalOperation) section;
                pop.prepare();
                StepQueue queue = pop.steps;
                // Runs in order: start, connect, parameters, download, upload, disconnect.
                Step[] steps = new Step[6];
                steps[0] = new Step<>(new StatusStartCommand(), null);
                steps[1] = DialogUtils.createConnectStep(pop.channel, pop.state);
                DeviceChannel channel = pop.channel;
                DeviceState state = pop.state;
                steps[2] = DialogUtils.createParametersStep(channel, state,
                        new ParametersHandler(handler, channel, state, pop.dispatcher));
                DeviceChannel channel1 = pop.channel;
                DeviceState state1 = pop.state;
                steps[3] = DialogUtils.createDownloadStep(channel1, state1,
                        new DownloadHandler(pop.dispatcher, handler, state1, channel1));
                steps[4] = DialogUtils.createUploadStep(pop.channel, pop.state,
                        new UploadHandler(pop.dispatcher, handler));
                steps[5] = DialogUtils.createDisconnectStep(pop.channel, pop.state, new DisconnectHandler(handler));
                queue.addAll(steps);
                pop.execute(pop.steps.next(), handler,
                        new StatusCompletionHandler(handler, pop.channel, pop.state, pop.dispatcher));
                break;
            }
            // Any other operation does nothing.
            default:
                break;
        }
    }

    /**
     * Synchronized, so results for one presenter are handled one at a time. A report shows success
     * only when status is SUCCESSFUL. A status run shows no dialog.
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
                // Throws before the callback, so the callback never sees results for unknown
                // operations.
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

    @Override
    public boolean canProceed() {
        // Reconnection is never offered.
        return false;
    }

    @Override
    public ReaderView getReaderView() {
        return ReaderProvider.getReader();
    }

    public void showError(String message, ResponseCode responseCode) {
        // Errors the checker handles show no dialog here.
        if (new ExternalErrorChecker(activity).check(responseCode)) {
            return;
        }
        if (responseCode == ResponseCode.NETWORK_CONNECTION_ERROR) {
            // Network failures replace the message with the localized text.
            message = activity.getString(R.string.error_network_connection);
        }
        showErrorDialog(message);
    }

    public void setOperation(OperationKind operation) {
        this.operation = operation;
    }

    public final void showSuccessDialog(Runnable task) {
        activity.showDialog(
                activity.getString(R.string.complete),
                activity.getString(R.string.completed),
                false,
                task
        );
    }

    public final void showErrorDialog(String error) {
        // The same task is passed for both callback arguments.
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
