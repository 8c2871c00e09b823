/*
 * Drives reader selection and connection: execute() registers the controller as the session state
 * and hands off to the subclass's onConnectionStart(). Callbacks for found reader types, found
 * readers, a connecting reader or no paired device each become a ReaderStatus command sent through
 * the subclass's sendCommand. Every command built here carries the selected reader model held in
 * device, so device must be set before a search starts. startReaderSearch maps that model to the
 * connection types it needs, asks for those permissions and then starts the search asynchronously.
 */
package ixrarex.payment;

import android.annotation.SuppressLint;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

// Base class for controllers that search for and connect to a card reader.
public abstract class CardReaderController<ControllerData extends ProcessingParams> extends BaseTransactionPresenter<ControllerData> {
    public ReaderModel2 device; // selected card reader type
    public volatile String connectingDeviceName; // name of the device currently being connected
    public Marker7 readerConfig;

    // Requests the connection types the reader model needs, then starts the search.
    @SuppressLint({"CheckResult"})
    public final void startReaderSearch(Runnable callback) {
        // The same holder goes to both the permission step and the load step.
        ResultHolder holder = new ResultHolder(null, null);
        // The switch below goes by this model's ordinal, so reordering the ReaderModel constants
        // changes which connections are requested.
        ReaderModel model = new TerminalModelMapper().convert(this.device);
        ConnectionType connection = ConnectionType.BLUETOOTH;
        Set<ConnectionType> connections = new HashSet<>();
        // Ordinals 0 and 2 need Bluetooth only, and 1, 3 and 4 need audio plus Bluetooth. Ordinal
        // 6 needs NFC only, and any other ordinal, 5 included, leaves the set empty.
        switch (model.ordinal()) {
            case 0:
            case 2:
                connections.add(connection);
                break;
            case 1:
            case 3:
            case 4:
                connections.add(ConnectionType.AUDIO);
                connections.add(connection);
                break;
            case 6:
                connections.add(ConnectionType.NFC);
                break;
            default:
                break;
        }

        // Permissions are requested first and the search is loaded only after that, all on the IO
        // scheduler. Errors go to ErrorLogger and never reach the callback.
        new SingleCreate<>(new PermissionRequester(holder, connections, new app.ixrarex.payment.PermissionRequester(this.activity)))
                .flatMap(new LoadResultMapper(holder, connections, new ModuleAvailabilityChecker(this.activity), new ReaderSearchContext(this)))
                .executeOn(SchedulerPool.io)
                .consume(new StartSearchCallback(this, callback), ErrorLogger.INSTANCE);
    }

    public CardReaderController(ActivityContext activity, NavigationRouter callback, ControllerData data) {
        super(activity, callback, data);
    }

    // called at the end of execute().
    public abstract void onConnectionStart();

    // returns implemented ReaderView instance.
    public abstract ReaderView getReaderView();

    public void onDeviceSelected(CardReaderTypeToUse h, ReaderView c) {
        this.device = h.type;
        // Once the search starts, its callback selects the chosen type in the given view.
        this.startReaderSearch(() -> c.select(h));
    }

    // registers this controller with the session and starts connecting.
    @Override
    public void execute() {
        Log2.debug("Start");
        // Registration comes before onConnectionStart, so the session already points at this
        // controller when the subclass begins connecting.
        this.activity.getSessionApp().sessionState = this;
        this.onConnectionStart();
    }

    public abstract void showConnectingDevice(String name);

    public abstract void onDeviceConnected(CardReaderTypeToUse h);

    public void onCardReaderTypeSelected(CardReaderTypeToUse h) {
        // This dialog is later dismissed by onReaderConnecting, by the list branch of
        // onCardReaderTypesFound or by onNoPairedDevicesFound.
        this.activity.showProgressDialog();
        this.onDeviceConnected(h);
    }

    public void onReaderConnecting(String deviceName) {
        Log2.debug("onConnectingProcessStarted %s", deviceName);
        this.activity.dismissProgressDialog();
        // onCardReadersFound shows this name when only one reader is found; volatile makes the
        // write visible to other threads.
        this.connectingDeviceName = deviceName;
        ReaderStatus status = ReaderStatus.TRY_TO_CONNECT;
        ReaderCommand.Builder builder = new ReaderCommand.Builder();
        builder.device = this.device;
        ReaderCommand o = builder.build();
        // The TRY_TO_CONNECT command carries only the device, and NoOpListener ignores its reply.
        this.sendCommand(status, o, NoOpListener.INSTANCE);
    }

    // sends a reader status together with its command data.
    public abstract void sendCommand(ReaderStatus status, ReaderCommand command, Listener4 listener);

    public void onCardReaderTypesFound(List<CardReaderTypeToUse> values) {
        Log2.event(new DeviceSelectionEvent(values));
        ReaderStatus status = ReaderStatus.SHOW_CARD_READER_TYPES_LIST;
        ObservableStream stream = ObservableStream.of(values.toArray());
        // Only the types that pass StateFilterPredicate, built on this controller, are kept, and
        // their count picks the branch below.
        ObservableStream filtered = ((ReferencePipeline) stream).filter(new StateFilterPredicate(this));
        List<CardReaderTypeToUse> readerTypes = (List<CardReaderTypeToUse>) ((ReferencePipeline) filtered).collect(CollectorFactory.toList());
        // If exactly one type is left, it becomes the device and the search starts at once. Zero
        // or several types go to the list command; zero sends an empty list.
        if (readerTypes.size() == 1) {
            this.device = readerTypes.get(0).type;
            this.startReaderSearch(new ReaderSearchCallback(this, readerTypes));
        } else {
            this.activity.dismissProgressDialog();
            ReaderCommand.Builder builder = new ReaderCommand.Builder();
            builder.device = this.device;
            builder.types = readerTypes;
            ReaderCommand command = builder.build();
            this.sendCommand(status, command, new ReaderTypesCallback(this));
        }
    }

    public void onCardReadersFound(List<String> values) {
        Log2.event(new DeviceSelectionEvent2(values));
        ReaderStatus status = ReaderStatus.SHOW_CARD_READERS_LIST;
        ReaderView c = this.getReaderView();
        ReaderCommand.Builder builder = new ReaderCommand.Builder();
        builder.device = this.device;
        builder.devices = values;
        ReaderCommand o = builder.build();
        if (values.size() == 1) { // a single reader skips the list.
            // The name shown comes from connectingDeviceName, set by an earlier
            // onReaderConnecting, not from the single entry of values. It is null if no connection
            // was recorded.
            c.showDevice(this.connectingDeviceName);
            this.showConnectingDevice(this.connectingDeviceName);
        } else {
            this.sendCommand(status, o, new ReportResultForwarder(this));
        }
    }

    public void onNoPairedDevicesFound() {
        Log2.info("onNoBoundedDevicesFound");
        ReaderStatus status = ReaderStatus.NO_PAIRED_DEVICE_FOUND;
        ReaderCommand.Builder builder = new ReaderCommand.Builder();
        builder.device = this.device;
        ReaderCommand o = builder.build();
        this.sendCommand(status, o, new PresenterListener(this));
        // The dialog is dismissed only after the NO_PAIRED_DEVICE_FOUND command has been handed to
        // sendCommand.
        this.activity.dismissProgressDialog();
    }

    public final void showMessage(String title, String message) {
        // Closing this dialog runs FinishTask for this controller.
        this.activity.showCloseDialog(title, message, false, new FinishTask(this), null);
    }
}
