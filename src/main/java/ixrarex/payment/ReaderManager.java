/*
 * Manages one card reader device. connectReader builds a SignDevice implementation for the
 * requested TerminalModel and starts it. The device then reports back through the TerminalListener
 * methods, which update connected and forward each event to the ReaderListener, so listener must
 * be set before any callback arrives. While a reader is connected, a broadcast receiver watches
 * Bluetooth events and stops the reader when the adapter turns off or a link drops.
 */
package ixrarex.payment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

public class ReaderManager implements TerminalListener {
    public final EmptyHolder10 holder;
    public final Serializer serializer;

    public ReaderListener listener;
    /**
     * Volatile so that writes from connectReader, stopReader and the disconnect callback are
     * visible to every thread that reads it.
     */
    public volatile SignDevice reader;
    public Context context;
    /**
     * Set by onReaderConnected; cleared by onReaderError and by both disconnect callbacks.
     */
    public boolean connected;
    /**
     * When true, onReaderDisconnected reconnects with lastReaderType instead of reporting the
     * reader as lost. stopReader clears it.
     */
    public boolean readerStarted;
    public TerminalModel lastReaderType;
    /**
     * Active only between registerReceiver and unregisterReceiver.
     */
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // The device extra is used only for the log line; a missing device logs a null name.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            String deviceName = device != null ? device.getName() : null;
            Log2.debug("Device " + deviceName + ", received " + action + " event.");
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // ERROR is the fallback when the state extra is absent. It matches no branch, so
                // nothing happens.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_TURNING_OFF) {
                    stopReader();
                }
            } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED) || action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                stopReader();
            }
        }
    };
    public TerminalConfig2 config;

    public ReaderManager(
            Context context,
            EmptyHolder10 holder,
            Serializer serializer
    ) {
        this.holder = holder;

        reader = null;
        connected = false;
        readerStarted = false;

        this.context = context;

        this.serializer = serializer;
    }

    /**
     * Picks a device class by the model's ordinal, stores it in reader and starts it; if nothing
     * was built, onReaderError runs at once. The reader stays null for ordinal 0, ordinal 1,
     * ordinals above 13, a failed device-pattern check and an exception from the MultiTerminal
     * constructor.
     */
    public final void connectReader(TerminalModel readerByName) {
        Log2.debug("setConnectionReader");
        Log2.debug("initCardReader");
        ProviderFactory filter = new ProviderFactory();
        // For ordinals 6, 9, 11, 12 and 13 the device class is built only when deviceFinder
        // matches that class's DEVICE_PATTERN.
        PatternMapMatcher deviceFinder = new PatternMapMatcher(filter);
        SignDevice validReader = null;
        // cases are the ordinals of TerminalModel
        switch (readerByName.ordinal()) {
            case 1:
                break;
            case 2:
                validReader = new EmvTransactionReader(context, this);
                break;
            case 3:
                validReader = new AisinoReaderDevice(context, this);
                break;
            case 4:
                validReader = new BluetoothSpireTerminal(context, this, config);
                break;
            case 5:
                validReader = new BbposBp2xUsbTerminal(context, this);
                break;
            case 6:
                if (deviceFinder.matches3(PinPadTerminal.DEVICE_PATTERN)) {
                    validReader = new PinPadTerminal(context, this);
                }
                break;
            case 7:
                validReader = new RoamPosDriver(context, this);
                break;
            case 8:
                validReader = new Roam350Terminal(context, this);
                break;
            case 9:
                if (deviceFinder.matches3(DeviceProfile.DEVICE_PATTERN)) {
                    validReader = new DeviceProfile(context, this, config);
                }
                break;
            case 10:
                // A MultiTerminal constructor failure is logged and treated as no reader, so the
                // caller still receives onReaderError.
                try {
                    validReader = new MultiTerminal(context, this, holder, serializer, config);
                } catch (Exception e) {
                    Log2.error(e);
                }
                break;
            case 11:
                if (deviceFinder.matches3(EmbeddedTerminal.DEVICE_PATTERN)) {
                    validReader = new EmbeddedTerminal(context, this, config);
                }
                break;
            case 12:
                if (deviceFinder.matches3(A70DeviceProfile.DEVICE_PATTERN)) {
                    validReader = new A70DeviceProfile(context, this, config);
                }
                break;
            case 13:
                if (deviceFinder.matches3(A75Device.DEVICE_PATTERN)) {
                    validReader = new A75Device(context, this, config);
                }
                break;
            default:
                break;
        }

        // Assigning before start lets onReaderConnected or onReaderError, if start triggers them,
        // pass this device to the listener.
        reader = validReader;
        Log2.debug("connectReaderOrError");
        if (reader != null) {
            reader.start();
        } else {
            onReaderError();
        }
    }

    @Override
    public void onReaderConnected() {
        Log2.info("onReaderConnected");
        connected = true;
        // The receiver is registered again on each successful connection; the stop and disconnect
        // paths unregister it.
        registerReceiver();
        listener.onReaderReady(reader);
    }

    @Override
    public void onReaderError() {
        Log2.error("onReaderError");
        connected = false;
        // reader is null here when connectReader could not build a device.
        listener.onReaderFailed(reader);
    }

    /**
     * Discovery results pass unchanged through onDeviceListReceived to the listener.
     */
    @Override
    public void onDevicesFound(List<String> devices) { onDeviceListReceived(devices); }

    public void onDeviceListReceived(List<String> readerList) {
        Log2.info("viewDeviceOfList");
        listener.onDevicesFound(readerList);
    }

    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(stateReceiver, filter);
    }

    public void stopReader() {
        Log2.info("stopReader");
        // Cleared first so that onReaderDisconnected, if stopping the device reports one, does not
        // reconnect.
        readerStarted = false;
        SignDevice tmp = reader;
        // Only a call that finds reader non-null under this lock goes on to unregister and stop
        // the device; a repeated or concurrent call returns here.
        synchronized (this) {
            if (reader == null) return;
            reader = null;
        }
        unregisterReceiver();
        tmp.stop();
    }

    /**
     * On Android, unregistering a receiver that is not registered throws IllegalArgumentException.
     * The exception is caught and logged, so the stop and disconnect paths can call this whatever
     * the receiver's state.
     */
    public void unregisterReceiver() {
        Log2.debug("unregisterReceiver");
        try {
            context.unregisterReceiver(stateReceiver);
        } catch (Exception e) {
            Log2.warn("Can't unregister bluetooth receiver");
        }
    }

    @Override
    public void onReaderDisconnected() {
        Log2.info("onReaderDisconnected");
        connected = false;
        unregisterReceiver();
        if (readerStarted) {
            connectReader(lastReaderType);
        } else {
            reader = null;
            listener.onReaderLost(reader);
        }
    }

    @Override
    public void onReaderDisconnectedWithOutCallbacks() { onReaderDisconnectedWithoutCallbacks(); }

    /**
     * Handles a disconnect the listener is not told about. It only stops Bluetooth watching and
     * clears connected, leaves reader as it is and does not reconnect.
     */
    public void onReaderDisconnectedWithoutCallbacks() {
        Log2.info("onReaderDisconnectedWithOutCallbacks");
        unregisterReceiver();
        connected = false;
    }
}
