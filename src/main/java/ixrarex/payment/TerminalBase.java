package ixrarex.payment;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Objects;

/**
 * Connection work goes to channel, crypto work to crypto, config work to configurator and
 * transaction work to factoryConfig.
 */
public abstract class TerminalBase<T> implements TerminalListener, SignDevice {

    public final Context context;
    public TimedConnection channel;
    public CryptoProcessor crypto;
    public AidConfigurator configurator;
    /**
     * factoryConfig is not set by the constructor. The transaction methods throw
     * NullPointerException until it is assigned.
     */
    public TerminalFactoryConfig<T> factoryConfig;
    public ResponseHolder readerInfo;

    public TerminalBase(Context context, TerminalListener terminalListener) {
        this.context = context;
        this.channel = new TimedConnection(terminalListener);
        this.crypto = new DefaultCryptoProcessor();
        this.configurator = new DefaultAidConfigurator();
    }

    public void onTransactionComplete(TransactionResponse transactionResponse) {
        // Completion is logged at info and decline at warn. Both reach the same resultListener
        // with different statuses.
        Log2.lazyInfo(new CompleteMessage(transactionResponse));
        this.factoryConfig.resultListener.onResult(TransactionDecision.COMPLETE, transactionResponse);
    }

    public void onTransactionDecline(TransactionResponse transactionResponse) {
        Log2.logger.logLazy(LogLevel.WARN, new DeclineMessage(transactionResponse));
        this.factoryConfig.resultListener.onResult(TransactionDecision.DECLINE, transactionResponse);
    }

    @Override
    public boolean usesExternalReader() {
        return false;
    }

    @Override
    public void startTransaction(TerminalContext components, KeyRequest mapperInput, CardActionHolder limitRequest, LimitRequest keyRequest, TransactionTag promptRequest, RequestFactory readOptions) {
        Log2.info("readCard");
        this.factoryConfig.readCard(components, mapperInput, limitRequest, keyRequest, promptRequest, readOptions);
    }

    public void onlineVerificationResult(Object obj, boolean z) {
        Log2.info("onlineVerificationResult");
        this.factoryConfig.onlineVerificationResult(obj, z);
    }

    @Override
    public void attach(Activity activity) {
        Log2.info("addPinpadClickListener");
        this.factoryConfig.addPinpadClickListener(activity);
    }

    @Override
    public void stop() {
        Log2.info("disconnect");
        this.channel.onStart();
    }

    @Override
    public void start() {
        Log2.info("connect");
        this.channel.onStop();
    }

    @Override
    public void restart() {
    }

    @Override
    public void beginSession(Callback2 callback) {
        callback.run();
    }

    public void endSession(Callback2 callback) {
        callback.run();
    }

    @Override
    public void onStart(TerminalContext components, KeyRequest mapperInput, CardActionHolder limitRequest, LimitRequest keyRequest) {
        Log2.info("getCommonCardData");
        this.factoryConfig.getCommonCardData(components, mapperInput, limitRequest, keyRequest);
    }

    @Override
    public void onCancel() {
        Log2.info("cancelOperation");
        this.factoryConfig.cancelOperation();
    }

    @Override
    public boolean isModeEnabled() {
        return true;
    }

    public Observable<Result2<LimitRequest2, EncryptionError>> encryptBySessionDataKeys(KeyRequest2 request) {
        Log2.info("encryptBySessionDataKeys");
        return this.crypto.encryptBySessionDataKeys(request);
    }

    @Override
    public void connect(String str) {
        Log2.info("selectedReader");
        this.channel.onMessage(str);
    }

    @Override
    public void onResult(boolean z, AbortInfo abortInfo) {
        Log2.info("completeTransaction");
        this.factoryConfig.completeTransaction(z, abortInfo);
    }

    @Override
    public ResponseHolder getDeviceInfo() {
        return this.readerInfo;
    }

    @Override
    public void onDevicesFound(List<String> list) {
        TerminalListener terminalListener = this.channel.delegate;
        // With no listener, the reader list change is dropped.
        if (terminalListener != null) {
            terminalListener.onDevicesFound(list);
        }
    }

    public void processData(byte[] bArr, Callback2 callback) {
        callback.run();
    }

    public byte[] encryptData(PlainData plainData, KeyDescriptor keyDescriptor) {
        return null;
    }

    @Override
    public void close() {
        Log2.info("disconnectWithOutCallBacks");
        this.channel.onComplete();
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
    public void loadPublicKeys(List<PublicKeyEntry> list, ListenerMarker callback) {
        this.configurator.updatePublicKeys(list, callback);
    }

    public void handleStatus(StatusRequest statusRequest, SimpleCallback callback) {
        // The status request is ignored and completion is signalled right away.
        callback.onDone();
    }

    @Override
    public boolean isNetworkAvailable() {
        return true;
    }

    public void onVerificationRequested(VerificationCallback callback, VerificationData data) {
        // This only checks that the callback is non-null; the null check throws otherwise.
        Objects.requireNonNull(callback);
    }

    public void processKeyData(byte[] bArr, KeyDescriptor keyDescriptor, Callback2 callback2) {
        callback2.run();
    }

    @Override
    public void sendRequest(CardKey configuration, ListenerMarker callback) {
        this.configurator.updateTerminalConfig(configuration, callback);
    }

    @Override
    public void onError(AuthResponse result) {
        Log2.info("setOnlineVerificationResult");
        this.factoryConfig.setOnlineVerificationResult(result);
    }

    @Override
    public void onFinish() {
        Log2.info("setCardDataProcessResultWithAdditionalSettings");
        this.factoryConfig.setCardDataProcessResultWithAdditionalSettings();
    }

    @Override
    public void loadApplications(List<TransactionParams2> list, List<TransactionParams2> list2, TransactionDefaults request, Marker17 callback) {
        this.configurator.updateAids(list, list2, request, callback);
    }
}
