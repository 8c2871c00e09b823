/*
 * Implements a terminal reader whose results are produced locally, with no device I/O. start
 * reports one fixed device name to the channel's delegate, connect goes through the base class and
 * then notifies the channel, and startTransaction fills a CardData2 with fixed EMV values and
 * hands it to the presenter. Key, application and request calls report success at once through
 * SignCallbackAdapter, device information is fixed text, and errors other than
 * AUTHENTICATION_REQUIRED end in a response that needs no authorization.
 */
package ixrarex.payment;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class EmvTransactionReader extends TerminalBase<CardData2> {

    /**
     * Final and set in the constructor, so the requireNonNull checks below pass for any
     * constructed reader.
     */
    public final StubHolder config;

    @Override
    public void startTransaction(TerminalContext context, KeyRequest keyRequest, CardActionHolder configRequest, LimitRequest limitRequest, TransactionTag promptRequest, RequestFactory mapperInput) {
        super.startTransaction(context, keyRequest, configRequest, limitRequest, promptRequest, mapperInput);
        Objects.requireNonNull(config);
        // Simulated card read with fixed test data
        CardData2 emvCardData = new CardData2(null, null);
        emvCardData.setExpirationDate("210731");
        emvCardData.applicationLabel = "MasterCard";
        emvCardData.applicationId = "A0000000041010";
        emvCardData.brand = new PaymentSystem("MASTERCARD", "MASTERCARD");
        emvCardData.cardholderName = "CARDHOLDER/TEST";
        emvCardData.rawPan = "5268180000002619";
        emvCardData.cardType = EntryMode.CONTACT_EMV;
        emvCardData.fallback = Boolean.FALSE;
        // Same value as the ksn header that sendDeviceInfo reports.
        emvCardData.ksn = "FFFFFF85110B7FE00730";
        // Must equal the last four digits of rawPan.
        emvCardData.last4 = "2619";
        emvCardData.outcomeCvm = CvmType3.SIGNATURE;
        emvCardData.tlv = "DF38009F0607A00000000410108C219F02069F03069F1A0295055F2A029A039C019F37049F35019F45029F4C089F34035F2A0206439B0200008407A00000000410104F07A00000000410105F250316070157135268180000002619D21072011259100000827F9F360200009F03060000000000009C01005F3401005F24032107315A0a5268180000002619FFFF9F10009F3303E0F8C89F40056000A0A0015F200d4D4952494E2F4E494B4F4C4159C00aFFFFFF85110B7FE007309A031710059F26080000000000000000DF4F009F3501229F270100820238009F0206000000000800DF6F009F34030000009F1A0206439F1E0831353335365250319F3704000000009900950500000000008A00500a4D617374657243617264C1206181EF025A942B8C032849998E93803355E7D4C3F3E6C2753DCA9056F23B91829F080200025F360102";
        presenter.start(emvCardData, null);
    }

    @Override
    public void beginSession(Callback2 callback) {
        callback.run();
    }

    /**
     * Keys are not stored; the listener must be a SignCallbackAdapter or the cast throws, and it
     * is told of success at once.
     */
    @Override
    public void loadPublicKeys(List<PublicKeyEntry> list, ListenerMarker listener) {
        ((SignCallbackAdapter) listener).onSuccess();
    }

    /**
     * Both application lists and the defaults are ignored; the callback, which must be a
     * SignCallbackAdapter, succeeds immediately.
     */
    @Override
    public void loadApplications(List<TransactionParams2> list, List<TransactionParams2> otherList, TransactionDefaults request, Marker17 callback) {
        ((SignCallbackAdapter) callback).onSuccess();
    }

    /**
     * The incoming bytes are dropped and the callback runs at once on the calling thread.
     */
    @Override
    public void processData(byte[] data, Callback2 callback) {
        callback.run();
    }

    @Override
    public void sendRequest(CardKey cardKey, ListenerMarker callback) { onResponse(cardKey, callback); }

    public void onResponse(CardKey key, ListenerMarker listener) {
        ((SignCallbackAdapter) listener).onSuccess();
    }

    @Override
    public void stop() {
        Log2.debug("onReaderDisconnected");
        // Reports the disconnect to the channel right away, as there is no device to release.
        this.channel.onReaderDisconnected();
    }

    @Override
    public void start() { onReaderReady(); }

    public void onReaderReady() {
        // Base start runs before the fixed device list is reported, and nothing is reported when
        // the channel has no delegate.
        super.start();
        Objects.requireNonNull(config);
        ArrayList<String> devices = new ArrayList<>();
        devices.add("RP750-10001386");
        TerminalListener listener = this.channel.delegate;
        if (listener != null) {
            listener.onDevicesFound(devices);
        }
    }

    @Override
    public void onError(AuthResponse authResponse) { onFailure(authResponse); }

    public void onFailure(AuthResponse response) {
        // Authentication-required errors go to the base handler; any other status becomes a
        // response with NO_REQUIRES authorization, built from the presenter's flags.
        if (response.status == AuthStatus.AUTHENTICATION_REQUIRED) {
            super.onError(response);
        } else {
            TransactionResponse.TransactionResponseBuilder responseBuilder = new TransactionResponse.TransactionResponseBuilder(this.presenter.flags);
            responseBuilder.authorizationStatus = AuthorizationStatus.NO_REQUIRES;
            sendResponse(responseBuilder.build());
        }
    }

    @Override
    public void connect(String name) { onReaderConnected(name); }

    public void onReaderConnected(String uuid) {
        // Base connect runs first, then the channel is told the reader connected.
        super.connect(uuid);
        Log2.debug("onReaderConnected");
        this.channel.onReaderConnected();
    }

    @Override
    public void onFinish() { startTransaction(); }

    public void startTransaction() {
        // onFinish routes here, so the end of a step always triggers performTransaction(null,
        // true).
        this.performTransaction(null, true);
    }

    @Override
    public void requestDeviceInformation(InfoRequest2 infoRequest) { sendDeviceInfo(infoRequest); }

    public void sendDeviceInfo(InfoRequest2 request) {
        Objects.requireNonNull(config);
        ResponseHolder deviceInfo = new ResponseHolder();
        deviceInfo.headers = new HashMap<>();
        deviceInfo.headers.put("ksn", "FFFFFF85110B7FE00730");
        deviceInfo.second = "testVersion 0.0.0!";
        deviceInfo.headers.put("serialNumber", "testSerialNumber 0.0.0!");
        // readerInfo is stored before the callback runs, so the callback already sees the new
        // info.
        readerInfo = deviceInfo;
        request.onDeviceInfo(deviceInfo);
    }

    public EmvTransactionReader(Context context, TerminalListener listener) {
        super(context, listener);
        // The presenter is built here, with CardData2::new as its supplier, so it exists before
        // any transaction starts.
        this.presenter = new TransactionSession<>(CardData2::new, new SessionResultMapper(), new TerminalClock());
        this.config = new StubHolder();
    }
}
