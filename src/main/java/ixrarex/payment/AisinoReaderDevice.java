/*
 * Drives a Bluetooth card reader through one AisinoController for the TerminalBase payment flow:
 * finding bonded readers, connecting, reading a card, running and completing the EMV transaction,
 * writing keys, loading firmware and scanning barcodes. The expected order is searchDevices to
 * build deviceFinder, connectTo to choose and connect a device, then readCard, startTransaction
 * (reached through onFinish) and onAuthResponse to finish the sale. Several calls share state:
 * selectedDevice, deviceFinder, the statusCallback created by readCard, and readerInfo filled by
 * onInit. Most TerminalBase overrides only forward to a public method here, and reader results
 * come back through channel and presenter.
 */
package ixrarex.payment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.fenvavo.aisino_common.AisinoControllerInterface;
import ru.fenvavo.aisino_common.data.CommonTransactionData;
import ru.fenvavo.aisino_common.data.Configuration;
import ru.fenvavo.aisino_common.data.MasterKeyDto;
import ru.fenvavo.aisino_common.data.PaymentCompleteTransactionData;
import ru.fenvavo.aisino_common.data.ReadCardData;
import ru.fenvavo.aisino_common.data.ScanBarcodeCustomizationData;
import ru.fenvavo.aisino_common.data.ScanBarcodeData;
import ru.fenvavo.aisino_common.data.SessionKeyDto;
import ru.fenvavo.aisino_common.handlers.ClearAidsCallbackHandler;
import ru.fenvavo.aisino_common.handlers.ClearPublicKeysCallbackHandler;
import ru.fenvavo.aisino_common.handlers.CompleteTransactionCallbackHandler;
import ru.fenvavo.aisino_common.handlers.ConnectionCallbackHandler;
import ru.fenvavo.aisino_common.handlers.GetVersionCallbackHandler;
import ru.fenvavo.aisino_common.handlers.ReadCardCallbackHandler;
import ru.fenvavo.aisino_common.handlers.ScanBarcodeHandler;
import ru.fenvavo.aisino_common.handlers.StatusCallback;
import ru.fenvavo.aisino_common.handlers.TransactionCallbackHandler;
import ru.fenvavo.aisino_common.handlers.UpdateFirmwareCallbackHandler;
import ru.fenvavo.asinalib.AisinoController;
import ru.fenvavo.asinalib.bluetooth.BluetoothItem;
import ru.fenvavo.asinalib.utils.DeviceFilter;

public class AisinoReaderDevice extends TerminalBase<DeviceState> {

    /**
     * The single reader controller, set up once in the constructor; every reader operation in this
     * class goes through it, and dispatcher wraps the same instance.
     */
    public final AisinoControllerInterface controller;
    /**
     * Set by connectTo from deviceFinder; connectAfterDelay reads its address, so connectTo must
     * run before beginSession.
     */
    public BluetoothDevice selectedDevice;
    /**
     * Replaced on every readCard and passed again to startTransaction, so a transaction reuses the
     * status callback of the last card read; it is null before any read.
     */
    public StatusCallback statusCallback;
    public final ReaderCommandQueue dispatcher;
    /**
     * Null until searchDevices runs; connectTo does nothing while it is null.
     */
    public DeviceFinder deviceFinder;

    public AisinoReaderDevice(Context context, TerminalListener onTerminalActionListener) {
        super(context, onTerminalActionListener);
        this.controller = new AisinoController();
        Configuration config = new Configuration.Builder().build();
        // The controller gets a default Configuration from an empty builder and a null first
        // argument.
        controller.init(null, context, config);
        controller.enableLogging();

        // The presenter holds the transaction data, parameters and flags that readCard,
        // startTransaction and onAuthResponse all use.
        presenter = new TransactionSession<>(CardData2::new, new SessionResultMapper(), new TerminalClock());
        dispatcher = new ReaderCommandQueue(controller);
    }


    /**
     * Blocks the calling thread for 45 seconds, then connects to selectedDevice with 10 as the
     * second connect argument; on connection it notifies channel first and then runs
     * updateDriverCallback. An interrupt during the wait is only logged, and the connection is
     * still attempted.
     */
    private void connectAfterDelay(Callback2 updateDriverCallback) {

        try {
            TimeUnit.SECONDS.sleep(45);
        } catch (InterruptedException e) {
            Log2.error(e);
        }

        controller.connect(selectedDevice.getAddress(), 10, new ConnectionCallbackHandler() {
            @Override
            public void onConnected() {
                channel.onReaderConnected();
                updateDriverCallback.run();
            }
        });
    }

    @Override
    public void beginSession(Callback2 updateDriverCallback) {
        // Runs on a new thread so the 45-second wait in connectAfterDelay doesn't block the
        // caller.
        new Thread(() -> connectAfterDelay(updateDriverCallback)).start();
    }

    @Override
    public void connect(String address) { connectTo(address); }

    public void connectTo(final String name) {
        // Only after searchDevices has built deviceFinder; otherwise the call does nothing, not
        // even super.connect.
        if (deviceFinder != null) {
            super.connect(name);
            // The chosen device is kept so that a later beginSession reconnects to the same address.
            selectedDevice = deviceFinder.findByName(name);
            // The callback only notifies channel; unlike beginSession, no driver callback follows.
            controller.connect(selectedDevice.getAddress(), 10, new ConnectionCallbackHandler() {
                @Override
                public void onConnected() {
                    channel.onReaderConnected();
                }
            });
        }
    }


    /**
     * Asks the reader for its version, stores it in readerInfo through clearSecond and then hands
     * the whole readerInfo to infoRequest, so infoRequest hears nothing until the handler's
     * onSuccess runs.
     */
    public final void requestVersion(InfoRequest2 infoRequest) {
        controller.getVersion(new GetVersionCallbackHandler() {
            @Override
            public void onSuccess(String version) {
                readerInfo.clearSecond(version);
                infoRequest.onDeviceInfo(readerInfo);
            }

        });
    }

    @Override
    public void requestDeviceInformation(InfoRequest2 request) { onInit(request); }

    public void onInit(final InfoRequest2 fi) {
        readerInfo = new StringValueSetter();
        // readerInfo is reset on every init, but the version is requested only when a connection
        // already exists.
        if (channel.active) {
            requestVersion(fi);
        }
    }

    @Override
    public void close() { release(); }

    /**
     * Clears controller data and resets channel through onStart without calling
     * controller.disconnect, so no onReaderDisconnected callback is raised on this path.
     */
    public void release() {
        controller.cleanData();
        Log2.info("disconnectWithOutCallBacks");
        channel.onStart();
    }

    @Override
    public void onFinish() { startTransaction(); }

    public void startTransaction() {
        // Transaction data is built from the presenter's current data and parameters, and the
        // status callback passed below is the one the last readCard created.
        CommonTransactionData transactionData = new CommonTransactionDataBuilder().build(presenter.getTransactionData(), presenter.parameters);
        controller.startTransaction(transactionData, new TransactionCallbackHandler() {
            @Override
            public void onEMVTransactionStarted() {

            }

            // Each online request is answered at once by calling onlineVerificationResult with
            // null and true.
            @Override
            public void onOnlineRequest(Map<String, String> emvData) {
                onlineVerificationResult(null, true);
            }
        }, statusCallback);
    }

    @Override
    public void readCard(TerminalContext terminalContext,
                         KeyRequest keyRequest,
                         final CardActionHolder listener,
                         LimitRequest limitRequest,
                         TransactionTag promptRequest,
                         final RequestFactory openCardCallback) {
        super.readCard(terminalContext, keyRequest, listener, limitRequest, promptRequest, openCardCallback);
        presenter.flags.active = Boolean.FALSE;
        // Builds the read request from the value requestDeviceInformation stored in readerInfo.
        ReadCardData readCardData = new ReadCardMapper(readerInfo.getThird()).convert(terminalContext);
        statusCallback = new StatusCallback() {
        };

        // Results go to a ReadCardResultCallback built on the presenter, the same session object
        // startTransaction later reads.
        controller.readCard(new ReadCardCallbackHandler() {
                                @Override
                                public void onConfirmAmount(String transactionAmount) {
                                }
                            }
                , statusCallback
                , readCardData, new ReadCardResultCallback(presenter)
        );
    }

    /**
     * Copies ScanSettings field by field into the library's customization builder and wraps the
     * result with the customized flag before starting the scan.
     */
    public void scanBarcode(BarcodeRequest barcodeRequest, ScanSettings scanSettings) {

        ScanBarcodeCustomizationData customizationData = new ScanBarcodeCustomizationData.Builder()
                .showNextButton(scanSettings.showNextButton)
                .nextButtonTextColor(scanSettings.nextButtonTextColor)
                .nextButtonTextSize(scanSettings.nextButtonTextSize)
                .nextButtonText(scanSettings.title)
                .titleBarText(scanSettings.title)
                .titleTextSize(scanSettings.titleTextSize)
                .titleTextColor(scanSettings.titleTextColor)
                .titleColor(scanSettings.titleColor)
                .descriptionText(scanSettings.descriptionText)
                .descriptionTextColor(scanSettings.descriptionTextColor)
                .descriptionTextSize(scanSettings.descriptionTextSize)
                .scanHeight(scanSettings.scanHeight)
                .scanWidth(scanSettings.scanWidth)
                .summText(scanSettings.summText)
                .summColor(scanSettings.summColor)
                .summSize(scanSettings.summSize)
                .build();

        ScanBarcodeHandler scanBarcodeHandler = new ScanBarcodeHandler() {
            @Override
            public void onSuccess(byte[] result) {
            }
        };
        ScanBarcodeData scanBarcodeData = new ScanBarcodeData.Builder()
                .customized(scanSettings.customized)
                .scanBarcodeCustomization(customizationData)
                .build();

        controller.scanBarcode(scanBarcodeHandler, scanBarcodeData);
    }

    @Override
    public void disconnect() {
        // channel learns of the disconnect only through the controller's onDisconnected callback.
        controller.disconnect(new ConnectionCallbackHandler() {
            @Override
            public void onDisconnected() {
                channel.onReaderDisconnected();
            }
        });
    }


    @Override
    public void start() { searchDevices(); }

    public void searchDevices() {
        // super.start runs before the scan; each call replaces deviceFinder with the result of a
        // fresh scan.
        super.start();
        DeviceFilter deviceFilter = new DeviceFilter();
        ArrayList<BluetoothDevice> devices = new ArrayList<>();
        // Only already bonded devices are considered; without a Bluetooth adapter the list stays
        // empty and an empty name list is still reported.
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                // A bonded device is kept only if DeviceFilter accepts its name and address.
                if (deviceFilter.checkDevice(new BluetoothItem(device.getName(),
                        device.getAddress()))) {
                    devices.add(device);
                }
            }
        }
        deviceFinder = new DeviceFinder(devices, new DeviceMatcher());
        List<String> deviceNamesList = deviceFinder.getNames();
        TerminalListener listener = channel.delegate;
        // Names are reported only when channel has a delegate; deviceFinder is set either way.
        if (listener != null) {
            listener.onDevicesFound(deviceNamesList);
        }
    }


	@Override
    public void onError(AuthResponse response) { onAuthResponse(response); }

    public void onAuthResponse(AuthResponse authResponsePayload) {

        // AUTHENTICATION_REQUIRED goes back to TerminalBase's error handling; any other status
        // first completes the transaction on the reader.
        if (authResponsePayload.status == AuthStatus.AUTHENTICATION_REQUIRED) {
            super.onError(authResponsePayload);
        } else {
            PaymentCompleteTransactionData data = new PaymentCompleteParser().parse(authResponsePayload, null);
            controller.completeTransaction(data, new CompleteTransactionCallbackHandler() {
                @Override
                public void onSuccess(byte[] bytes) {
                    // After the reader confirms, COMPLETE is reported as a completed transaction
                    // and any other status as a decline, both with authorization marked
                    // NO_REQUIRES.
                    TransactionResponse.Builder builder = new TransactionResponse.Builder(presenter.flags);
                    builder.authorizationStatus = AuthorizationStatus.NO_REQUIRES;
                    if (authResponsePayload.status == AuthStatus.COMPLETE) {
                        onTransactionComplete(builder.build());
                    } else {
                        onTransactionDecline(builder.build());
                    }
                }
            });
        }
    }

    @Override
    public void onCancel() {
        // Cleanup is queued on dispatcher rather than called on the controller directly.
        dispatcher.execute(controller::cleanData);
    }

    @Override
    public void sendRequest(CardKey key, ListenerMarker callback) { writeKey(key, callback); }

    public void writeKey(CardKey cardKey, final ListenerMarker keyCallback) {
        // A key without a value is rejected before its type is checked; this path and the
        // unsupported types need keyCallback to be a SignCallbackAdapter, or the cast throws
        // ClassCastException.
        if (cardKey.value == null) {
            ((SignCallbackAdapter) keyCallback).onError(TerminalError.MKSK_KEY_FAILURE);
            return;
        }
        // Варианты выбираются по порядковому номеру типа ключа
        switch (cardKey.type.ordinal()) {
            // Ordinal 2 writes a master key, ordinals 4 to 6 write a session key, 0, 1 and 3
            // report MKSK_KEY_FAILURE, and any other ordinal throws; both writes report through a
            // LoadKeysCallback built on this device and keyCallback.
            case 2:
                controller.writeMasterKey(toMasterKeyDto(cardKey), new LoadKeysCallback(this, keyCallback));
                return;
            case 4:
            case 5:
            case 6:
                controller.writeSessionKey(toSessionKeyDto(cardKey), new LoadKeysCallback(this, keyCallback));
                return;
            case 0:
            case 1:
            case 3:
                Log2.debug("Unsupported key type (%s) for cardreader", cardKey.type);
                ((SignCallbackAdapter) keyCallback).onError(TerminalError.MKSK_KEY_FAILURE);
                return;
            default:
                throw new IllegalArgumentException("Unsupported key type for this reader");
        }
    }

    public final SessionKeyDto toSessionKeyDto(CardKey cardKey) {
        return new SessionKeyMapper().convert(cardKey);
    }

    public final MasterKeyDto toMasterKeyDto(CardKey cardKey) {
        return new MasterKeyConverter().convert(cardKey);
    }

    public void clearAids(List<TransactionParams2> aidEntries, List<TransactionParams2> ridsToRemove, ClearAidsListener clearableListener, LoadCallback afterCallback) {
        controller.clearAids(new ClearAidsCallbackHandler() {
            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public void loadPublicKeys(List<PublicKeyEntry> keys, ListenerMarker callback) { clearPublicKeys(keys, callback); }

    public void clearPublicKeys(List<PublicKeyEntry> ridsToRemove, ListenerMarker clearableListener) {
        controller.clearPublicKeys(new ClearPublicKeysCallbackHandler() {

            @Override
            public void onSuccess() {

            }

        });
    }

    /**
     * Loads new firmware
     */
    @Override
    public void processData(byte[] firmwareBytes, Callback2 loadCallback1) {
        Context context = this.context;

        // Firmware is written and sent only while channel is active; otherwise the call does
        // nothing.
        if (channel.active) {

            UpdateFirmwareCallbackHandler firmwareHandler = new UpdateFirmwareCallbackHandler() {

                @Override
                public void onSuccess() {
                }

            };
            // The bytes go into the app's cache directory as Firmware1000.bin, and updateFirmware
            // receives that directory path together with the same "1000".
            String firmwarePath = context.getCacheDir().getAbsolutePath();
            String fileName = "Firmware".concat("1000").concat(".bin");
            File file = new File(firmwarePath + "/" + fileName);
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(firmwareBytes);
            } catch (Exception e) {
                // If writing fails, the path becomes null and updateFirmware is still called with
                // it.
                firmwarePath = null;
            }

            controller.updateFirmware(firmwareHandler, firmwarePath, "1000");
        }
    }

    @Override
    public void onResult(boolean online, AbortInfo info) { onAbort(online, info); }

    public void onAbort(boolean isSaleAvailable, AbortInfo abortInfo) {
        // abortInfo.run is queued on dispatcher, the same way onCancel queues cleanup.
        dispatcher.execute(() -> abortInfo.run());
    }
}
