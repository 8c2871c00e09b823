/*
 * Drives a card reader through SpireController, and the same object receives the controller's
 * callbacks, since the constructor registers it. The usual order is start, which looks for bonded
 * Bluetooth devices whose names begin with a KnownDeviceName prefix; then connect by address; then
 * startTransaction, which asks the reader for its information. After that, the reader callbacks
 * steer the flow: handleResponse declines, completes locally or goes online; onFinish sends the
 * swiped amount; onResult completes or aborts the reader transaction. connectToAddress needs the
 * deviceSelector built by startDiscovery, and beginSession reconnects to the device chosen there.
 */
package ixrarex.payment;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import com.example.dmitry.roamlib.external.ApplicationIdentifier;

import ru.fenvavo.util.spirelib.ExternalSpireCallbackReceiver;
import ru.fenvavo.util.spirelib.SpireController;
import ru.fenvavo.util.spirelib.api.dto.CompleteTransactionData;
import ru.fenvavo.util.spirelib.api.dto.GoOnlineData;
import ru.fenvavo.util.spirelib.api.enums.SpireSwipedTransactionResult;
import ru.fenvavo.util.spirelib.data.enums.SpireResponseValue;
import ru.fenvavo.util.spirelib.data.icc.enums.SpireCompletionAction;

/**
 * Terminal implementation driving a Spire reader over Bluetooth.
 */
public class BluetoothSpireTerminal extends TerminalBase<String> implements ExternalSpireCallbackReceiver {
    /**
     * Built by startDiscovery from the filtered bonded devices; connectToAddress does nothing
     * while this is null.
     */
    public DeviceFinder deviceSelector;
    /**
     * The device picked in connect(address). beginSession reboots and reconnects to this same device.
     */
    public BluetoothDevice selectedDevice;
    public final SpireController spireController;
    /**
     * startTransaction resets it to UNKNOWN, and onResult reads it to choose between a chip or
     * contactless completion and a swiped decline.
     */
    public EntryMode entryMode;
    /**
     * Sent as the response code only for contactless EMV with components present. Every other case
     * in onResult sends 1.
     */
    public int completionCode = 1;
    /**
     * startDiscovery sets this back to zero each time discovery starts.
     */
    public final AtomicInteger pollCounter = new AtomicInteger();

    public BluetoothSpireTerminal(Context context, TerminalListener listener, TerminalConfig2 terminalConfig) {
        super(context, listener);
        spireController = new SpireController();
        // The presenter holds the flags, session and terminalContext that the callback handlers
        // below read.
        this.presenter = new TransactionSession<>(CardData2::new, new SessionResultMapper(), new TerminalClock());
        this.spireController.setCallbackReceiver(this);
        this.spireController.init(context, terminalConfig);
        this.spireController.enableLogging();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadApplications(List<TransactionParams2> currentAids, List<TransactionParams2> emvContactlessAids, TransactionDefaults request, Marker17 callbackHandler) {
        // The contact and contactless AID lists are loaded only after clearing succeeds, and a
        // clear failure goes to the callback instead.
        this.spireController.clearAids().subscribe(
                () -> loadAidList(currentAids, emvContactlessAids, request, callbackHandler),
                new ErrorLogger2(callbackHandler)
        );
    }

    /**
     * When aids fails aidValidator, nothing is loaded and callbackHandler is not called. Only the
     * contact list is checked. Contactless entries go after the contact entries, both are built
     * with the request's direction and numeric code, and the reader gets them as one list.
     */
    @SuppressLint("CheckResult")
    public final void loadAidList(List<TransactionParams2> aids, List<TransactionParams2> contactlessAids, TransactionDefaults request, Marker17 callbackHandler) {
        NonEmptyListPredicate<TransactionParams2> aidValidator = new NonEmptyListPredicate<>(new TransactionValidator());
        if (aidValidator.test(aids)) {
            List<ApplicationIdentifier> entries = new AidListBuilder(aids, CardEntryMode2.CONTACT).build(request.direction, request.numericCode);
            entries.addAll(new AidListBuilder(contactlessAids, CardEntryMode2.CONTACTLESS).build(request.direction, request.numericCode));
            // Success reaches callbackHandler through ForwardingRunnable, and errors through
            // ErrorLogger2.
            this.spireController
                    .loadAids(entries)
                    .subscribe(new ForwardingRunnable(callbackHandler), new ErrorLogger2(callbackHandler));
        }
    }

    @Override
    public void processData(byte[] binData, Callback2 callbackHandler) {
        // Sends binData to the reader as the file f:\boot.
        this.spireController.uploadFile(binData, "f:\\boot");
    }

    /**
     * ConfigMapper turns the FileType into a ConfigFileType, and the upload path is f:\ followed
     * by its file name, so a file name "x" gives f:\x; the cast needs ConfigMapper to return that
     * type.
     */
    public void uploadConfigFile(byte[] binData, FileType fileType, Callback2 callbackHandler) {
        ConfigFileType configFile = (ConfigFileType) new ConfigMapper().convert(fileType);
        this.spireController.uploadFile(binData,"f:\\" + configFile.fileName);
    }

    @Override
    public boolean isNetworkAvailable() { return isOnlineCapable(); }

    /**
     * Reports online capability as available in every case, and isNetworkAvailable returns this
     * value.
     */
    public boolean isOnlineCapable() {
        return true;
    }

    /**
     * Tells the reader the swiped transaction was approved.
     */
    public void approveSwipe() {
        this.spireController.completeSwipedTransaction(SpireSwipedTransactionResult.APPROVED);
    }

    /**
     * Completes the reader transaction with response code 1 and then hands the result to
     * completeOperation. A null action leaves authorizationStatus null; any other action is mapped
     * through GlobalAuthMapper. handleResponse uses this with NO_REQUIRES for refunds and cancels.
     */
    public void completeWithAction(SpireCompletionAction action) {
        this.spireController.completeTransaction(new CompleteTransactionData(1));
        TransactionResponse.Builder builder = new TransactionResponse.Builder(this.presenter.flags);
        GlobalAuthMapper authMapper = new GlobalAuthMapper();
        builder.authorizationStatus = (AuthorizationStatus) (action == null ? null : authMapper.map(action));
        this.completeOperation(builder.build());
    }

    @Override
    public void onFinish() { processSwipe(); }

    /**
     * A magnetic stripe session goes on to send the swiped amount; any other card type finishes
     * the operation at once with finishOperation(null, true).
     */
    public void processSwipe() {
        if (this.presenter.session.cardType == EntryMode.MAGNETIC_STRIPE) {
            this.sendSwipedAmount();
        } else {
            this.finishOperation(null, true);
        }
    }

    public final void sendSwipedAmount() {
        TerminalContext components = this.presenter.terminalContext;
        // When the terminal context or its profile is missing, the amount is sent as not encrypted
        // and external: encrypted falls back to false, external to true.
        SwipeSettings profile = components != null ? components.terminalProfileData : null;

        boolean isAmountEncrypted = profile != null && profile.amountEncrypted;
        boolean isAmountExternal = profile == null || profile.amountExternal;

        this.spireController.sendSwipedTransactionAmount(isAmountEncrypted, isAmountExternal);
    }

    @Override
    public void onResult(boolean abort, AbortInfo info) {
        if (this.entryMode != EntryMode.MAGNETIC_STRIPE) {
            // With a terminal context and CONTACTLESS_EMV, completionCode is sent (1 unless
            // changed); contact EMV with a context, or any mode without one, sends 1.
            int responseCode = this.presenter.terminalContext != null && this.entryMode == EntryMode.CONTACTLESS_EMV ? this.completionCode
                    : 1;
            CompleteTransactionData completeTransactionData = new CompleteTransactionData(responseCode);

            if (abort) {
                completeTransactionData.setResponseValue(SpireResponseValue.ABORT_OPERATION);
            }

            this.spireController.completeTransaction(completeTransactionData);
        } else if (abort && this.entryMode == EntryMode.MAGNETIC_STRIPE) {
            this.spireController.completeSwipedTransaction(SpireSwipedTransactionResult.DECLINED);
        }

        ((DelegateAction) info).delegate.abort();
    }

    @Override
    public void stop() { disconnectIfConnected(); }

    /**
     * disconnect is called only while the channel is active, so stop on a terminal that is not
     * connected does nothing.
     */
    public void disconnectIfConnected() {
        if (this.channel.active) {
            this.spireController.disconnect();
        }
    }

    @Override
    public void startTransaction(TerminalContext transactionData, KeyRequest operation, CardActionHolder transactionType, LimitRequest additionalData, TransactionTag limitRequest, RequestFactory transactionRequestData) {
        super.startTransaction(transactionData, operation, transactionType, additionalData, limitRequest, transactionRequestData);
        // Clearing entryMode here keeps a previous transaction's mode from steering
        // onResult.
        this.entryMode = EntryMode.UNKNOWN;
        // Asks the reader for its information once the base class has set up the transaction.
        this.spireController.getInformation();
    }

    @Override
    public void start() { startDiscovery(); }

    /**
     * Calls the base start and resets pollCounter. It then keeps each bonded device whose name
     * starts, ignoring case, with a known prefix, so a prefix "ab" matches a device named "AB-12".
     * Devices with no name are skipped, and the break adds a device at most once even if several
     * prefixes match.
     */
    public void startDiscovery() {
        super.start();
        this.pollCounter.set(0);

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        // Using a set means a prefix shared by several KnownDeviceName values is checked only
        // once.
        Set<String> knownDevices = new HashSet<>();

        for (KnownDeviceName device : KnownDeviceName.values()) {
            knownDevices.add(device.prefix);
        }

        List<BluetoothDevice> terminalDevices = new ArrayList<>();
        boolean pairedDevicesEmpty = pairedDevices == null || pairedDevices.isEmpty();

        if (!pairedDevicesEmpty && !knownDevices.isEmpty()) {
            for (BluetoothDevice device : pairedDevices) {
                String deviceName = device.getName();
                if (deviceName == null) {
                    continue;
                }

                for (String knownDevice : knownDevices) {
                    if (deviceName.toLowerCase().startsWith(knownDevice.toLowerCase())) {
                        terminalDevices.add(device);
                        break;
                    }
                }
            }
        }
        // The listener gets whatever DeviceFinder lists from the filtered devices; when the
        // channel has no delegate, the list is built but goes nowhere.
        this.deviceSelector = new DeviceFinder(terminalDevices, new DeviceMatcher());
        List deviceList = this.deviceSelector.listDevices();

        TerminalListener discoveryListener = this.channel.delegate;
        if (discoveryListener != null) {
            discoveryListener.onDevicesFound(deviceList);
        }
    }

    @Override
    public void connect(String name) { connectToAddress(name); }

    /**
     * Ignored until startDiscovery has run. The base connect is called first, and the device found
     * by address is kept in selectedDevice for beginSession's reconnect.
     */
    public void connectToAddress(String address) {
        if (this.deviceSelector != null) {
            super.connect(address);
            this.selectedDevice = this.deviceSelector.findByAddress(address);
            this.spireController.connect(this.selectedDevice);
        }
    }

    @Override
    public void onError(AuthResponse response) { handleResponse(response); }

    /**
     * AUTHENTICATION_REQUIRED goes to the base onError. Any other status needs
     * presenter.terminalContext to be non-null, since its transaction type is read at once.
     */
    public void handleResponse(AuthResponse authResponse) {
        if (authResponse.status == AuthStatus.AUTHENTICATION_REQUIRED) {
            super.onError(authResponse);
        } else {
            CardOperationType transactionType = this.presenter.terminalContext.transactionType;
            GoOnlineData goOnline = new OnlineRequestBuilder(transactionType).build(authResponse, null);

            // A null or empty authCode counts as failed: DECLINE with "" is declined with
            // NO_REQUIRES, while DECLINE with a non-empty code falls through to the category
            // check.
            boolean isFailedAuth = authResponse.authCode == null
                    || authResponse.authCode.equals("");

            if (isFailedAuth
                    && (authResponse.status == AuthStatus.DECLINE || authResponse.status == AuthStatus.UNAVAILABLE)) {
                TransactionResponse.Builder builder = new TransactionResponse.Builder(this.presenter.flags);
                builder.authorizationStatus = AuthorizationStatus.NO_REQUIRES;
                this.declineOperation(builder.build());
            } else {
                OperationCategory category = TransactionType7.categoryOf((TransactionType7) new TransactionTypeConverter().fromData(transactionType));
                boolean isVoid = category == OperationCategory.REFUND
                        || category == OperationCategory.CANCEL;

                // Refunds and cancels are completed locally without going online; every other
                // category sends the GoOnlineData built above to the reader.
                if (isVoid) {
                    this.completeWithAction(SpireCompletionAction.NO_REQUIRES);
                } else {
                    this.spireController.goOnlineInIccTransaction(goOnline);
                }
            }
        }
    }

    @Override
    public void beginSession(Callback2 callbackHandler) {
        // Reboots the reader and then, after 50000 ms, reconnects to selectedDevice and cancels
        // the timer. The Runnable is called through run() rather than start(), so it runs on the
        // calling thread and only schedules the timer; the wait happens on the Timer's own thread.
        this.spireController.rebootTerminal();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        BluetoothSpireTerminal.this.spireController.connect(BluetoothSpireTerminal.this.selectedDevice);
                        timer.cancel();
                    }
                }, 50000L);
            }
        }).run();
    }

    @Override
    public void requestDeviceInformation(InfoRequest2 infoRequest) {
        // The same information request that startTransaction makes.
        this.spireController.getInformation();
    }

    public byte[] encodeMessage(OperationDetails request, FileType fileType) {
        // Builds the message bytes for the request and file type through InstructionSerializer.
        return new InstructionSerializer().serialize(request, fileType);
    }

    @Override
    public void onCancel() { cancelPrompt(); }

    public void cancelPrompt() {
        // Ends the prompt the reader is showing; onCancel forwards here.
        this.spireController.terminatePrompt();
    }
}
