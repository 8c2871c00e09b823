/*
 * Adapts reader events and requests to the TerminalListener and SignDevice contracts. Most
 * interface methods are one-line aliases for a named method, for example start to connect, stop to
 * disconnect and onCancel to cancelOperation, so a subclass that overrides the named method
 * changes every alias at once. Several hooks, such as reset, beginSession, processData,
 * processKeyData and handleStatus, just run or finish their callback, and encryptData returns
 * null. Transaction outcomes reach presenter.resultListener as COMPLETE or DECLINE.
 */
package ixrarex.payment;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Objects;

/**
 * Connection work goes to channel, crypto work to crypto, config work to configurator and
 * transaction work to presenter.
 */
public abstract class TerminalBase<T> implements TerminalListener, SignDevice {

    public final Context context;
    /**
     * Built around the listener passed to the constructor; onReaderListChanged reads that listener
     * back as channel.delegate.
     */
    public ChannelBase channel;
    /**
     * crypto and configurator start as the default implementations and are not final, so they can
     * be swapped after construction.
     */
    public CryptoProcessor crypto;
    public AidConfigurator configurator;
    /**
     * presenter is not set by the constructor. The transaction methods throw
     * NullPointerException until it is assigned.
     */
    public TransactionSession<T> presenter;
    /**
     * The constructor leaves this null, and getDeviceInfo returns it as is.
     */
    public ResponseHolder readerInfo;

    public TerminalBase(Context context, TerminalListener terminalListener) {
        this.context = context;
        this.channel = new ChannelBase(terminalListener);
        this.crypto = new DefaultCryptoProcessor();
        this.configurator = new DefaultAidConfigurator();
        SdkRegistryState registryState = SdkRegistry.STATE;
        // SdkInitializer is constructed while holding the SdkRegistry class lock, so it does not
        // overlap other code synchronized on that class.
        synchronized (SdkRegistry.class) {
            new SdkInitializer();
        }
    }

    /**
     * Logs through a lazy message object, then reports COMPLETE with the same response;
     * onApproved, sendSuccess, completeOperation and sendResponse all end here.
     */
    public void onTransactionComplete(TransactionResponse transactionResponse) {
        Log2.lazyInfo(new CompleteMessage(transactionResponse));
        this.presenter.resultListener.onResult(TransactionDecision.COMPLETE, transactionResponse);
    }

    /**
     * The decline counterpart logs at WARN and reports DECLINE; onDeclined, sendFailure and
     * declineOperation end here.
     */
    public void onTransactionDecline(TransactionResponse transactionResponse) {
        Log2.defaultLogger.logLazy(LogLevel.WARN, new DeclineMessage(transactionResponse));
        this.presenter.resultListener.onResult(TransactionDecision.DECLINE, transactionResponse);
    }

    // The names the readers report a transaction's outcome by.
    public void onApproved(TransactionResponse response) { onTransactionComplete(response); }

    public void sendSuccess(TransactionResponse response) { onTransactionComplete(response); }

    public void completeOperation(TransactionResponse response) { onTransactionComplete(response); }

    public void sendResponse(TransactionResponse response) { onTransactionComplete(response); }

    public void onDeclined(TransactionResponse response) { onTransactionDecline(response); }

    public void sendFailure(TransactionResponse response) { onTransactionDecline(response); }

    public void declineOperation(TransactionResponse response) { onTransactionDecline(response); }

    @Override
    public boolean usesExternalReader() { return isExternal(); }

    /**
     * usesExternalReader reads this, so overriding it changes both answers.
     */
    public boolean isExternal() {
        return false;
    }

    @Override
    public void startTransaction(TerminalContext c, KeyRequest m, CardActionHolder l, LimitRequest k, TransactionTag p, RequestFactory r) { readCard(c, m, l, k, p, r); }

    /** Only a reader with a keyed-in card path (DeviceProfile) takes a manual payment. */
    @Override
    public void startManualPayment(ManualPaymentRequest request, ManualPaymentCallback callback) {
        throw new UnsupportedOperationException("startManualPayment");
    }

    /**
     * startTransaction forwards here; the six arguments reach the presenter unchanged and in the
     * same order.
     */
    public void readCard(TerminalContext components, KeyRequest mapperInput, CardActionHolder limitRequest, LimitRequest keyRequest, TransactionTag promptRequest, RequestFactory readOptions) {
        Log2.info("readCard");
        this.presenter.readCard(components, mapperInput, limitRequest, keyRequest, promptRequest, readOptions);
    }

    /**
     * onCompleted, finishSession, finishOperation and performTransaction all forward here with
     * their arguments unchanged.
     */
    public void onlineVerificationResult(Object obj, boolean z) {
        Log2.info("onlineVerificationResult");
        this.presenter.onlineVerificationResult(obj, z);
    }

    // The names the readers go on with the card data by.
    public void onCompleted(Object obj, boolean z) { onlineVerificationResult(obj, z); }

    public void finishSession(Object obj, boolean z) { onlineVerificationResult(obj, z); }

    public void finishOperation(Object obj, boolean z) { onlineVerificationResult(obj, z); }

    public void performTransaction(Object obj, boolean z) { onlineVerificationResult(obj, z); }

    @Override
    public void attach(Activity activity) { addPinpadClickListener(activity); }

    /**
     * attach forwards here with its activity.
     */
    public void addPinpadClickListener(Activity activity) {
        Log2.info("addPinpadClickListener");
        this.presenter.addPinpadClickListener(activity);
    }

    @Override
    public void stop() { disconnect(); }

    public void disconnect() {
        Log2.info("disconnect");
        this.channel.disconnect();
    }

    @Override
    public void start() { connect(); }

    public void connect() {
        Log2.info("connect");
        this.channel.connect();
    }

    /** A restarted reader, still connected, reports itself ready as a connected one does. */
    @Override
    public void restart() {
        // reset runs before the channel is told the reader is connected, so a subclass override
        // clears its state first.
        reset();
        onReaderConnected();
    }

    public void reset() {
    }

    /**
     * Runs the callback at once on the calling thread; endSession does the same.
     */
    @Override
    public void beginSession(Callback2 callback) {
        callback.run();
    }

    public void endSession(Callback2 callback) {
        callback.run();
    }

    @Override
    public void onStart(TerminalContext c, KeyRequest m, CardActionHolder l, LimitRequest k) { getCommonCardData(c, m, l, k); }

    public void getCommonCardData(TerminalContext components, KeyRequest mapperInput, CardActionHolder limitRequest, LimitRequest keyRequest) {
        Log2.info("getCommonCardData");
        this.presenter.getCommonCardData(components, mapperInput, limitRequest, keyRequest);
    }

    @Override
    public void onCancel() { cancelOperation(); }

    public void cancelOperation() {
        Log2.info("cancelOperation");
        this.presenter.cancelOperation();
    }

    @Override
    public boolean isModeEnabled() { return isBuiltIn(); }

    public boolean isBuiltIn() {
        return true;
    }

    /**
     * Returns the crypto processor's Observable directly, adding only a log line.
     */
    public Observable<Result2<LimitRequest2, EncryptionError>> encryptBySessionDataKeys(KeyRequest2 request) {
        Log2.info("encryptBySessionDataKeys");
        return this.crypto.encryptBySessionDataKeys(request);
    }

    /**
     * This overload, which takes an address, selects a reader on the channel; the no-argument
     * connect opens the connection.
     */
    @Override
    public void connect(String address) { selectedReader(address); }

    public void selectedReader(String str) {
        Log2.info("selectedReader");
        this.channel.selectedReader(str);
    }

    @Override
    public void onResult(boolean online, AbortInfo info) { completeTransaction(online, info); }

    public void completeTransaction(boolean z, AbortInfo abortInfo) {
        Log2.info("completeTransaction");
        this.presenter.completeTransaction(z, abortInfo);
    }

    @Override
    public ResponseHolder getDeviceInfo() {
        return this.readerInfo;
    }

    @Override
    public void onDevicesFound(List<String> devices) { onReaderListChanged(devices); }

    /**
     * The list goes to the channel's delegate and is dropped when there is no delegate.
     */
    public void onReaderListChanged(List<String> list) {
        TerminalListener terminalListener = this.channel.delegate;
        if (terminalListener != null) {
            terminalListener.onDevicesFound(list);
        }
    }

    /**
     * Ignores the bytes and runs the callback immediately.
     */
    public void processData(byte[] bArr, Callback2 callback) {
        callback.run();
    }

    /**
     * Returns null here, so callers must handle a missing result unless a subclass overrides this
     * method.
     */
    public byte[] encryptData(PlainData plainData, KeyDescriptor keyDescriptor) {
        return null;
    }

    /**
     * close disconnects without callbacks, unlike stop, which goes through disconnect.
     */
    @Override
    public void close() { disconnectWithOutCallBacks(); }

    public void disconnectWithOutCallBacks() {
        Log2.info("disconnectWithOutCallBacks");
        this.channel.disconnectWithOutCallBacks();
    }

    @Override
    public void onReaderConnected() {
        Log2.info("onReaderConnected");
        this.channel.onReaderConnected();
    }

    @Override
    public void onReaderError() {
        Log2.error("onReaderError");
        this.channel.onReaderError();
    }

    @Override
    public void onReaderDisconnected() {
        Log2.info("onReaderDisconnected");
        this.channel.onReaderDisconnected();
    }

    @Override
    public void onReaderDisconnectedWithOutCallbacks() {
        Log2.info("onReaderDisconnectedWithOutCallbacks");
        this.channel.onReaderDisconnectedWithOutCallbacks();
    }

    public void calculateMac(MacRequest macRequest, MacDataHolder macDataHolder) {
        Log2.info("calculateMac");
        this.crypto.calculateMac(macRequest, macDataHolder);
    }

    @Override
    public void loadPublicKeys(List<PublicKeyEntry> keys, ListenerMarker callback) { updatePublicKeys(keys, callback); }

    public void updatePublicKeys(List<PublicKeyEntry> list, ListenerMarker callback) {
        this.configurator.updatePublicKeys(list, callback);
    }

    /**
     * Calls onDone at once without reading the status request.
     */
    public void handleStatus(StatusRequest statusRequest, SimpleCallback callback) {
        callback.onDone();
    }

    /**
     * Network availability is answered by isContactless, which returns true here.
     */
    @Override
    public boolean isNetworkAvailable() { return isContactless(); }

    public boolean isContactless() {
        return true;
    }

    /**
     * The cast throws ClassCastException for any other callback type, requireNonNull throws on
     * null, and data is not read.
     */
    public void onVerificationRequested(VerificationCallback callback, VerificationData data) {
        Objects.requireNonNull((VerificationCallbackImpl) callback);
    }

    public void processKeyData(byte[] bArr, KeyDescriptor keyDescriptor, Callback2 callback2) {
        callback2.run();
    }

    /**
     * sendRequest passes the card key to the configurator as a terminal config update.
     */
    @Override
    public void sendRequest(CardKey key, ListenerMarker callback) { updateTerminalConfig(key, callback); }

    public void updateTerminalConfig(CardKey configuration, ListenerMarker callback) {
        this.configurator.updateTerminalConfig(configuration, callback);
    }

    /**
     * onError passes the auth response to the presenter as the online verification result.
     */
    @Override
    public void onError(AuthResponse result) { setOnlineVerificationResult(result); }

    public void setOnlineVerificationResult(AuthResponse result) {
        Log2.info("setOnlineVerificationResult");
        this.presenter.setOnlineVerificationResult(result);
    }

    /**
     * onFinish goes straight to the presenter through
     * setCardDataProcessResultWithAdditionalSettings.
     */
    @Override
    public void onFinish() { setCardDataProcessResultWithAdditionalSettings(); }

    public void setCardDataProcessResultWithAdditionalSettings() {
        Log2.info("setCardDataProcessResultWithAdditionalSettings");
        this.presenter.setCardDataProcessResultWithAdditionalSettings();
    }

    /**
     * Both lists, the defaults and the callback reach the configurator in the same order.
     */
    @Override
    public void loadApplications(List<TransactionParams2> a, List<TransactionParams2> b, TransactionDefaults d, Marker17 c) { updateAids(a, b, d, c); }

    public void updateAids(List<TransactionParams2> list, List<TransactionParams2> list2, TransactionDefaults request, Marker17 callback) {
        this.configurator.updateAids(list, list2, request, callback);
    }
}
