/*
 * A card reader handler built on AbstractRoamHandler and driven by a library controller, which the
 * constructor creates and registers this handler with. The overridden callbacks hand off to public
 * methods of their own. Application loading always uses the contact type. Two fixed auth codes are
 * rewritten to "ff". A swiped card finishes the session without a PIN. An authorization response
 * becomes a success or a failure, both built with a NO_REQUIRES status.
 */
package ixrarex.payment;

import android.content.Context;

import com.example.dmitry.roamlib.manager.ControllerRoam350;

import java.util.List;

public class Roam350Terminal extends AbstractRoamHandler {

    @Override
    public EmvSession createSession(List<BinRangeData> binDataList, PanMaskConfig maskConfig) {
        return new SignRequest(binDataList, maskConfig);
    }

    /**
     * Status text from the reader is ignored.
     */
    @Override
    public void onStatus(String status) {

    }

    @Override
    public void loadApplications(List<TransactionParams2> a, List<TransactionParams2> b, TransactionDefaults d, Marker17 c) { onPrepare(a, b, d, c); }

    public void onPrepare(List<TransactionParams2> defaults, List<TransactionParams2> currentConfig, TransactionDefaults request, Marker17 listener) {
        // The contact type is forced before the base class loads the application lists.
        request.contactType = ReaderState.CONTACT;
        super.loadApplications(defaults, currentConfig, request, listener);
    }

    /**
     * The data is ignored; the listener is cast to ProxyCallback and its view is refreshed, so any
     * other listener type throws ClassCastException.
     */
    @Override
    public void processData(byte[] data, Callback2 listener) {
        ((ProxyCallback) listener).view.update();
    }

    @Override
    public AuthResponse adjustResult(AuthResponse result) { return normalizeApdu(result); }

    public AuthResponse normalizeApdu(AuthResponse response) {
        // Either of the two fixed codes, matched case-insensitively, becomes "ff"; any other code
        // passes through unchanged.
        if ("910A000000000000000000008A023030".equalsIgnoreCase(response.authCode) ||
                "8A023030910A00000000000000000000".equalsIgnoreCase(response.authCode)) {
            response.authCode = "ff";
        }
        return response;
    }

    @Override
    public void processMagneticStripe(ParserComponents components) { onError(components); }

    public void onError(ParserComponents parsedValues) {
        // This reader asks no PIN: a swiped card goes straight on to online verification.
        finishSession(null, true);
    }

    @Override
    public void onError(AuthResponse response) { onResponse(response); }

    public void onResponse(AuthResponse authResponse) {
        // Only COMPLETE leads to sendSuccess, and every other status goes to sendFailure; both
        // builders take the presenter's flags.
        if (authResponse.status == AuthStatus.COMPLETE) {
                TransactionResponse.TransactionResponseBuilder builder = new TransactionResponse.TransactionResponseBuilder(presenter.flags);
                builder.authorizationStatus = AuthorizationStatus.NO_REQUIRES;
                sendSuccess(builder.build());
        } else {
                TransactionResponse.TransactionResponseBuilder builder = new TransactionResponse.TransactionResponseBuilder(presenter.flags);
                builder.authorizationStatus = AuthorizationStatus.NO_REQUIRES;
                sendFailure(builder.build());
        }
    }

    @Override
    public void requestDeviceInformation(InfoRequest2 infoRequest) { onReady(infoRequest); }

    public void onReady(InfoRequest2 request) {
        // readerInfo is replaced on each request, but the version is read only while the channel
        // is active.
        readerInfo = new ResponseHolder();
        if (channel.active) {
            readReaderVersion(request);
        }
    }

    @Override
    public void connect(String name) { connectDevice(name); }

    public void connectDevice(String address) {
        // The base connect runs first, then the controller connects.
        super.connect(address);
        controller.connect();
    }

    public Roam350Terminal(Context context, TerminalListener listener) {
        super(context, listener);
        // The controller gets this handler through init before anything else can use it.
        controller = new ControllerRoam350(context);
        controller.init(this);
    }

    /**
     * This reader reports no PIN entry and no signature capture.
     */
    public boolean supportsPin() {
        return false;
    }

    public boolean supportsSignature() {
        return false;
    }
}
