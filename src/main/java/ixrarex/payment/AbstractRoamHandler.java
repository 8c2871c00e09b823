/*
 * Drives a card reader controller through a payment transaction and turns its callbacks into
 * approve or decline results for the terminal base class. startTransaction resets the
 * per-transaction flags and starts a card read. The reader's data then goes through
 * processCardData, which picks a path by entry mode, and finishTransaction, which merges it into
 * responseParams and settles the outcome in handleOnlineResult. Host answers arrive in
 * onHostResponse, which either decides locally or passes the answer to the reader as TLV data. AID
 * lists, public keys, master and PIN keys and firmware are written through the same controller,
 * and only while the channel is active.
 */
package ixrarex.payment;

import android.content.Context;

import com.example.dmitry.roamlib.data.external.AidsComponentData;
import com.example.dmitry.roamlib.data.external.ParserData;
import com.example.dmitry.roamlib.data.external.PaymentData;
import com.example.dmitry.roamlib.data.external.PinCodeMagneticData;
import com.example.dmitry.roamlib.data.external.TransactionData;
import com.example.dmitry.roamlib.enums.TypeCardTransRoam;
import com.example.dmitry.roamlib.enums.TypeComplete;
import com.example.dmitry.roamlib.enums.TypeTransRoam;
import com.example.dmitry.roamlib.external.ApplicationIdentifier;
import com.example.dmitry.roamlib.external.PublicKey;
import com.example.dmitry.roamlib.external.enums.Parameter;
import com.example.dmitry.roamlib.manager.handler.input.ControllerRoam;
import com.example.dmitry.roamlib.manager.handler.output.CardReaderRoamConnectionHandler;
import com.example.dmitry.roamlib.manager.handler.output.CardReaderRoamProgressHandler;
import com.example.dmitry.roamlib.manager.handler.output.ReadCardDataRoamResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Subclasses supply sessions through createSession and may adjust host results or react to status
 * text; most steps here read and update the presenter's shared flags.
 */
public abstract class AbstractRoamHandler extends TerminalBase<Map<Parameter, Object>>
        implements ReadCardDataRoamResponseHandler, CardReaderRoamConnectionHandler, CardReaderRoamProgressHandler {

    /**
     * Reset to UNKNOWN on each connect and fed into the transaction-data and AID mappers, so both
     * carry the last known reader state.
     */
    public ReaderState readerState;
    /**
     * Copied from the terminal's riskChecksEnabled setting on each transaction start; while false,
     * isRiskCheckFailed returns false without parsing any tag.
     */
    public boolean cardVerificationEnabled = false;
    public ControllerRoam controller;
    /**
     * Taken from the mapped transaction data; REFUND skips the cryptogram checks in
     * finishTransaction, and REFUND or CANCEL get a direct decision in onHostResponse.
     */
    public TypeTransRoam transactionType;
    /**
     * Reader parameters for the current transaction: cleared on start, merged in finishTransaction
     * and extended with a decline code when the transaction is declined.
     */
    public Map<Parameter, Object> responseParams;
    /**
     * Null until the first startTransaction, which replaces it every time; both masking helpers do
     * nothing while it or its override is null.
     */
    public PanMaskingConfig panMaskingConfig = null;
    public AuxiliaryHelper auxiliaryHelper;

    /**
     * Reached through the method reference given to the presenter in the constructor; the session
     * it returns is what getEmvSession casts and reads back.
     */
    public abstract EmvSession createSession(List<BinRangeData> binRangeDataList, PanMaskConfig config);

    /**
     * Identity by default; onHostResponse chooses approval or decline from what this returns,
     * while the TLV sent to the reader is still built from the original body.
     */
    public AuthResponse adjustResult(final AuthResponse result) {
        return result;
    }

    // Hook for subclasses that want to react to status messages
    public void onStatus(String status) {

    }

    public AbstractRoamHandler(Context context, TerminalListener listener) {
        super(context, listener);
        // The presenter is built here because nearly every method below reads its flags, session
        // or context.
        super.presenter = new TransactionSession(this::createSession, new SessionResultMapper(), new TerminalClock());
        auxiliaryHelper = new AuxiliaryHelper();
    }

    @Override
    public void startTransaction(TerminalContext terminalContext, KeyRequest keyRequest, CardActionHolder cardActionHolder,
                                 LimitRequest readMode, TransactionTag transactionTag, RequestFactory requestFactory) {
        super.startTransaction(terminalContext, keyRequest, cardActionHolder, readMode, transactionTag, requestFactory);
        // A fresh masking config per transaction, so one transaction's override setting cannot
        // carry into the next.
        panMaskingConfig = new PanMaskingConfig();
        SearchOptions searchOptions = terminalContext.customSettingTerminal;
        // A missing custom setting means no override and no risk checks.
        boolean overrideEnabled = searchOptions != null && searchOptions.overrideEnabled;
        panMaskingConfig.override = new TerminalCapabilityOverride<>();
        panMaskingConfig.override.overrideEnabled = overrideEnabled;
        cardVerificationEnabled = searchOptions != null && searchOptions.riskChecksEnabled;
        EmvSession cardData = getEmvSession();
        // Throws NullPointerException at once if the presenter produced no session.
        Objects.requireNonNull(cardData);
        ReportSettings reportSettings = terminalContext.contactlessMode;
        // The session keeps its existing report settings when the context carries none.
        if (reportSettings != null) {
            cardData.reportSettings = reportSettings;
        }
        // Clears the parameters and outcome flags of the previous transaction; the result methods
        // below decide approval from these flags, so stale values would change the outcome.
        responseParams = null;
        presenter.flags.cardDataReceived = false;
        presenter.flags.finalized = false;
        presenter.flags.onlineRequested = false;
        presenter.flags.reversalRequired = false;
        presenter.flags.cardBrand = null;
        // Mapped with the current readerState; its transaction type is kept for onHostResponse and
        // finishTransaction.
        TransactionData transactionData = new TransactionDataMapper(readerState).map(terminalContext);
        transactionType = transactionData.getTypeTransRoam();
        // With an inactive channel no read is started and readCompleted keeps its old value.
        if (channel.active) {
            startCardRead(readMode, transactionData);
            getEmvSession().readCompleted = false;
        }
    }

    @Override
    public void disconnect() {
        if (channel.active) {
            controller.disconnect();
        }
    }

    @Override
    public void connect() {
        // The base connection runs first, then the reader state is reset before the controller
        // connects, so mappings made before any status update use UNKNOWN.
        super.connect();
        readerState = ReaderState.UNKNOWN;
        new ArrayList<>();
        if (controller != null) {
            controller.connect();
        }
    }

    @Override
    public void onStatusChanged(String status) {
        // The base class receives the status text before the subclass hook does.
        super.connect(status);
        onStatus(status);
    }

    @Override
    public void loadApplications(List<TransactionParams2> a, List<TransactionParams2> b, TransactionDefaults d, Marker17 c) { loadAids(a, b, d, c); }

    public void loadAids(List<TransactionParams2> contactParameters, List<TransactionParams2> contactlessParameters,
                         TransactionDefaults customTransactionData, Marker17 callback) {
        // Returns without calling the callback when the channel is inactive.
        if (!channel.active) return;
        TransactionValidator validator = new TransactionValidator();
        NonEmptyListPredicate<TransactionParams2> listPredicate = new NonEmptyListPredicate<>(validator);
        // Both lists must pass the non-empty check with the validator; if either fails,
        // AIDS_LOADING is reported and nothing is written.
        if (!listPredicate.test(contactParameters) || !listPredicate.test(contactlessParameters)) {
            ((AidLoadingCallback) callback).onError(TerminalError.AIDS_LOADING);
            return;
        }
        // Stored in the defaults before mapping so the component data carries the reader state.
        customTransactionData.contactType = readerState;
        AidsComponentData aidsComponentData = new AidsDataMapper().toAidsData(customTransactionData);
        TransactionType7 typeComplete = customTransactionData.direction;
        String customType = customTransactionData.numericCode;
        // Contact and contactless lists come from their own parameters but share the direction and
        // numeric code from the same defaults.
        List<ApplicationIdentifier> aids = new AidListBuilder(contactParameters, CardEntryMode2.CONTACT).build(typeComplete, customType);
        TransactionType7 typeComplete2 = customTransactionData.direction;
        String customType2 = customTransactionData.numericCode;
        List<ApplicationIdentifier> aids1 = new AidListBuilder(contactlessParameters, CardEntryMode2.CONTACTLESS).build(typeComplete2, customType2);
        // One command writes both lists; the callback learns only success or AIDS_LOADING.
        controller.writeAidList(aids, aids1, aidsComponentData,
                new RoamCommandHandler(new CommandListener() {
                    @Override
                    public void onSuccess(String response) {
                        ((SignCallbackAdapter) callback).onSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        ((SignCallbackAdapter) callback).onError(TerminalError.AIDS_LOADING);
                    }
                }));
    }

    @Override
    public void processData(byte[] data, Callback2 callback) {
        final Context context = this.context;
        if (channel.active) {
            // The firmware bytes go to a fixed file in the cache directory, replacing any earlier
            // one, and its absolute path is handed to the controller.
            File file = new File(context.getCacheDir() + "/test_roam_firmware.uns");
            String path = null;
            try {
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    stream.write(data);
                }
                path = file.getAbsolutePath();
            } catch (Exception e) {
                // the install is requested without a path when the firmware could not be written
            }
            // Only success reaches the callback, which runs once the controller reports the
            // install done.
            controller.installFirmWare(path, new RoamCommandHandler(new CommandListener() {
                @Override
                public void onSuccess(String response) {
                    callback.run();
                }
            }));
        }
    }

    @Override
    public void onError(AuthResponse body) { onHostResponse(body); }

    /**
     * Settles a host answer: UNAVAILABLE marks the transaction finalized, contactless EMV tags the
     * payment data, then refunds, cancels and contactless reads are decided here, and contact
     * reads either approve at once or forward the answer to the reader. For example, a contact
     * read with status UNAVAILABLE sets finalized but fails the status test below, so the answer
     * still goes to the reader.
     */
    public void onHostResponse(final AuthResponse body) {
        AuthStatus failStatus = AuthStatus.DECLINE;
        AuthorizationStatus responseCode = AuthorizationStatus.NO_REQUIRES;

        // Authentication-required answers are left to the base class and never reach the reader.
        if (body.status == AuthStatus.AUTHENTICATION_REQUIRED) {
            super.onError(body);
            return;
        }

        HostAnswerMapper paymentDataMapper = new HostAnswerMapper();
        // The reader's AuthorizationResponseCode is matched against HostAnswer codes; a missing
        // value or no match yields null, which the mapper receives as is.
        String roamHostAnswer = (String) responseParams.get(Parameter.AuthorizationResponseCode);
        HostAnswer authResponseCode = getAuthResponseCode(roamHostAnswer);
        PaymentData paymentData = paymentDataMapper.toPaymentData(body, authResponseCode);
        paymentData.setTypeCardTransRoam(TypeCardTransRoam.UNNOUN);

        Log2.info("%s | ARPC = %s", body.toString(), responseParams.get(Parameter.AuthorizationResponseCode));

        Objects.requireNonNull(auxiliaryHelper);

        // The contact branch below reads this flag.
        if (body.status == AuthStatus.UNAVAILABLE) {
            presenter.flags.finalized = true;
        }

        if (getEmvSession().cardType == EntryMode.CONTACTLESS_EMV)
            paymentData.setTypeCardTransRoam(TypeCardTransRoam.CONTACTLESS_EMV);

        if (channel.active) {
            AuthResponse finalResult = adjustResult(body);
            // Refunds, cancels and contactless reads are decided without the reader: DECLINE or
            // UNAVAILABLE declines, any other status approves, both with NO_REQUIRES.
            if (transactionType != null && transactionType == TypeTransRoam.REFUND
                    || transactionType == TypeTransRoam.CANCEL
                    || getEmvSession().cardType == EntryMode.CONTACTLESS_EMV
                    || getEmvSession().cardType == EntryMode.CONTACTLESS_TRACK) {
                if (finalResult.status == failStatus || finalResult.status == AuthStatus.UNAVAILABLE) {
                    TransactionResponse.TransactionResponseBuilder builder =
                            new TransactionResponse.TransactionResponseBuilder(presenter.flags);
                    builder.authorizationStatus = responseCode;
                    onDeclined(builder.build());
                    return;
                }
                TransactionResponse.TransactionResponseBuilder builder =
                        new TransactionResponse.TransactionResponseBuilder(presenter.flags);
                builder.authorizationStatus = responseCode;
                onApproved(builder.build());
            } else {
                // Contact reads approve at once when the auth code is "ff" in any case or the
                // transaction is already finalized, as long as the status is neither DECLINE nor
                // UNAVAILABLE.
                if ("ff".equalsIgnoreCase(finalResult.authCode) || presenter.flags.finalized) {
                    if (finalResult.status != failStatus && finalResult.status != AuthStatus.UNAVAILABLE) {
                        TransactionResponse.TransactionResponseBuilder builder =
                                new TransactionResponse.TransactionResponseBuilder(presenter.flags);
                        builder.authorizationStatus = responseCode;
                        onApproved(builder.build());
                        return;
                    }
                }
                // Otherwise the host answer goes to the reader as TLV data and no result is
                // reported from this method.
                controller.sendTLVinReader(paymentData);
            }
        }
    }

    /**
     * Returns null for a null input or a code no HostAnswer has; the first constant with a
     * matching code wins.
     */
    private HostAnswer getAuthResponseCode(String roamHostAnswer) {
        if (roamHostAnswer == null) return null;
        return Arrays.stream(HostAnswer.values())
                .filter(value -> value.code.equals(roamHostAnswer))
                .findFirst()
                .orElse(null);
    }

    @Override
    public void sendRequest(final CardKey key, final ListenerMarker callback) {
        // key types are told apart by declaration order; only two of them can be written to this reader
        switch (key.type.ordinal()) {
            case 2:
                loadTmk(key.value, key.checkValue, callback);
                break;
            case 5:
                loadTpk(key.value, key.checkValue, callback);
                break;
            case 0:
            case 1:
            case 3:
            case 4:
            case 6:
                Log2.debug("Unsupported key type (%s) for cardreader", key.type);
                ((KeyLoadingCallback) callback).onError(TerminalError.MKSK_KEY_FAILURE);
                break;
            // Ordinals beyond the seven listed throw instead of reporting through the callback.
            default:
                throw new IllegalArgumentException("Unsupported key type for this reader");
        }
    }

    @Override
    public void processCardData() {
        ParserComponents parserComponents = presenter.getParserComponents();
        CardData2 session = getEmvSession();
        TerminalContext terminalContext = presenter.terminalContext;
        // The record's fifthPart is what maskParserData receives as the masked PAN for contact EMV
        // data.
        ImmutableRecord record = new CapabilitiesConverter(terminalContext.transactionType).map(terminalContext);
        ParserData parserData = new ParserDataProvider().create(parserComponents, terminalContext);
        // Chooses the path by entry mode; any other mode, including null, does nothing.
        if (session.cardType == EntryMode.CONTACT_EMV) {
            maskParserData(parserData, record.fifthPart, responseParams);
            controller.parserOfData(parserData);
        } else if (session.cardType == EntryMode.MAGNETIC_STRIPE) {
            processMagneticStripe(parserComponents);
        } else if (session.cardType == EntryMode.CONTACTLESS_TRACK) {
            // Contactless track data completes at once with no parameters.
            onCompleted(null, true);
        } else if (session.cardType == EntryMode.CONTACTLESS_EMV) {
            // Contactless EMV reuses the parameters already collected and is treated as a
            // completed read.
            finishTransaction(responseParams, TypeComplete.COMPLETE);
        }
    }

    public void enableContactless(Marker17 callback) {
        if (channel.active) {
            controller.enableContactLess(new RoamCommandHandler(new CommandListener() {
            }));
        }
    }

    @Override
    public void requestDeviceInformation(InfoRequest2 request) { requestReaderInfo(request); }

    public void requestReaderInfo(InfoRequest2 infoRequest) {
        // A new holder each call; on success the version fills its second slot, and with an
        // inactive channel nothing is reported.
        readerInfo = new ResponseHolder();
        if (channel.active) {
            readReaderVersion(infoRequest);
        }
    }

    @Override
    public void onResult(boolean online, AbortInfo info) { abort(online, info); }

    public void abort(boolean online, AbortInfo callback) {
        stopReader(callback);
    }

    @Override
    public void loadPublicKeys(List<PublicKeyEntry> publicKeyProvider, ListenerMarker callback) {
        // Returns without calling the callback when the channel is inactive.
        if (!channel.active) return;
        PublicKeyValidator predicate = new PublicKeyValidator();
        NonEmptyListPredicate<PublicKeyEntry> listPredicate = new NonEmptyListPredicate<>(predicate);
        // An empty or invalid key list reports PUBLIC_KEY_LOADING without writing anything.
        if (listPredicate.test(publicKeyProvider)) {
            PublicKeyConverter converter = new PublicKeyConverter();
            List<PublicKey> list = converter.convert(publicKeyProvider);
            controller.writePublicKey(list, new RoamCommandHandler(new CommandListener() {
                @Override
                public void onSuccess(String response) {
                    ((SignCallbackAdapter) callback).onSuccess();
                }

                @Override
                public void onError(String error) {
                    ((SignCallbackAdapter) callback).onError(TerminalError.PUBLIC_KEY_LOADING);
                }
            }));
        } else {
            ((KeyLoadingCallback) callback).onError(TerminalError.PUBLIC_KEY_LOADING);
        }
    }

    @Override
    public void getCommonCardData(TerminalContext terminalContext, KeyRequest keyRequest, CardActionHolder cardActionHolder,
                                  LimitRequest readMode) {
        Log2.info("getCommonCardData");
        // The presenter receives the request whether or not the channel is active; only the reader
        // read depends on it.
        presenter.getCommonCardData(terminalContext, keyRequest, cardActionHolder, readMode);
        if (channel.active) {
            // The simple read answers through this handler; it takes no read listener of its own.
            CardDataReader cdr = new CardDataReader(this, this, null, controller);
            TransactionData transactionData = new TransactionDataMapper(readerState).map(terminalContext);
            cdr.readCardData(cdr.listener, transactionData);
        }
    }

    public final EmvSession getEmvSession() {
        // Throws ClassCastException if the presenter holds a session of another type.
        return (EmvSession) presenter.session;
    }

    /**
     * Decides the outcome from reader data: reads the cryptogram type and TVR, may send an offline
     * answer to the reader and stop, and otherwise approves or declines. A null map skips the
     * cryptogram checks and goes straight to the approval decision.
     */
    public final void handleOnlineResult(Map<Parameter, Object> cardReadData, TypeComplete complete) {
        if (cardReadData != null) {
            String sTVR = (String) cardReadData.get(Parameter.TerminalVerificationResults);
            String sCID = (String) cardReadData.get(Parameter.CryptogramInformationData);
            HostAnswer authResponseCode = null;
            CryptogramType cryptogramType = Arrays.stream(CryptogramType.values())
                    .filter(value -> value.code.equals(sCID))
                    .findFirst()
                    .orElse(null);

            // A TC cryptogram marks the transaction finalized, which later sends it to the decline
            // branch with "Y1" even when complete is not DECLINE.
            if (cryptogramType == CryptogramType.TC) {
                presenter.flags.finalized = true;
            }

            String cda = (String) cardReadData.get(Parameter.SignedDynamicApplicationData);
            boolean isCDAPerformed = DialogUtils.hasContent(cda);

            Log2.detail("SignedDynamicApplicationData: %s", cda);

            if (cryptogramType != null && sTVR != null) {
                Log2.detail("CryptogramCalculatorData: TVR: %s, CID: %s, CDA performed: %b", sTVR, cryptogramType.code, isCDAPerformed);
                // the TVR is only inspected for the cryptogram type declared fourth
                if (cryptogramType.ordinal() == 3) {
                    // The first TVR byte is tested for bit 0x04; e.g. TVR "8400008000" gives "84"
                    // = 132, and 132 & 4 = 4, so CDA counts as failed when signed dynamic data is
                    // present.
                    String offlineDataAuthenticationStatus = sTVR.substring(0, 2);
                    int offlineDataAuthenticationStatusHexToInt = Integer.parseInt(offlineDataAuthenticationStatus, 16);
                    boolean cdaFailed = (offlineDataAuthenticationStatusHexToInt & 0b00000100) != 0;
                    if (cdaFailed && isCDAPerformed) {
                        authResponseCode = HostAnswer.OfflineDeclined;
                    }
                }
            }

            // When the offline answer's ordinal is 1, the reader gets tag 8A with its TLV value
            // and the method returns without approving or declining.
            if (authResponseCode != null && authResponseCode.ordinal() == 1) {
                presenter.flags.finalized = true;
                PaymentData paymentData = new PaymentData();
                final HostAnswer offlineAnswer = authResponseCode;
                HashMap<String, String> tlv = new HashMap<String, String>() {{
                    put("8A", offlineAnswer.tlvValue);
                }};
                paymentData.setTlvTags(tlv);
                controller.sendTLVinReader(paymentData);
                return;
            }
        }

        // Approval needs complete not DECLINE, no failed risk check for a contact EMV card, and no
        // earlier finalization.
        boolean approved = complete != TypeComplete.DECLINE;
        if (approved && getEmvSession() != null) {
            EntryMode entryMode = getEmvSession().cardType;
            if (entryMode != null && entryMode == EntryMode.CONTACT_EMV && isRiskCheckFailed(cardReadData)) {
                approved = false;
            }
        }
        if (approved && !presenter.flags.finalized) {
            responseParams = maskPanData(responseParams);
            onCompleted(responseParams, true);
            Log2.detail("setRoamOnlineVerificationResult - approved");
        } else {
            Map<Parameter, Object> decline = new HashMap<Parameter, Object>() {{
                // "Z1" when the reader itself declined, "Y1" when the decline came from
                // finalization or a failed risk check.
                String result = complete == TypeComplete.DECLINE ? "Z1" : "Y1";
                put(Parameter.AuthorizationResponseCode, result);
            }};

            // Merged into responseParams so the transaction data built below carries the decline
            // code.
            responseParams = DialogUtils.mergeParameters(responseParams, decline);

            TransactionFlags transactionFlags = presenter.flags;
            transactionFlags.finalized = true;

            TransactionResponse.TransactionResponseBuilder builder =
                    new TransactionResponse.TransactionResponseBuilder(transactionFlags);
            builder.authorizationStatus = AuthorizationStatus.NO_REQUIRES;
            builder.transactionData = presenter.resultMapper.toTransactionData(responseParams);

            onDeclined(builder.build());
            Log2.notice("setRoamOnlineVerificationResult - decline");
        }
    }

    /**
     * Returns true at the first failed check, in the order TVR, issuer action code denial, AIP;
     * with cardVerificationEnabled false every check is skipped and the result is false. TVR and
     * issuer action codes are only read at exactly ten hex characters, five bytes; non-hex text
     * makes parseInt throw NumberFormatException.
     */
    public final boolean isRiskCheckFailed(Map<Parameter, Object> cardReadData) {
        Object terminalVerificationResultsObj = cardReadData.get(Parameter.TerminalVerificationResults);
        boolean terminalVerificationResultsFailed = false;
        if (cardVerificationEnabled && terminalVerificationResultsObj != null) {
            String hexString = terminalVerificationResultsObj.toString();
            if (hexString.length() == 10) {
                int binary1 = Integer.parseInt(hexString.substring(2, 4), 16);
                int binary2 = Integer.parseInt(hexString.substring(4, 6), 16);
                // Fails on bit 0x10 of the second byte or on both 0x80 and 0x20 of the third; e.g.
                // "000000A000" gives 0xA0 and fails, while "0000008000" gives 0x80 & 0xA0 = 0x80
                // and passes.
                terminalVerificationResultsFailed = (binary1 & 0b00010000) != 0 || (binary2 & 0b10100000) == 0b10100000;
                Log2.detail("isCardVerificationResultFailed - %s", terminalVerificationResultsFailed);
            }
        }

        if (terminalVerificationResultsFailed) {
            return true;
        }

        Object issuerActionCode = cardReadData.get(Parameter.IssuerActionCodeDenial);
        boolean issuerActionFailed = false;
        if (cardVerificationEnabled && issuerActionCode != null) {
            String hexString = issuerActionCode.toString();
            if (hexString != null && hexString.length() == 10) {
                int binary1 = Integer.parseInt(hexString.substring(6, 8), 16);
                // Fails when the top bit of the fourth byte is set, e.g. chars "80" in positions
                // six to eight.
                issuerActionFailed = (binary1 & 0b10000000) != 0;
                Log2.detail("isIssuerActionCodeFailed - %s", issuerActionFailed);
            }
        }

        if (issuerActionFailed) {
            return true;
        }

        Object applicationInterchangeProfile = cardReadData.get(Parameter.ApplicationInterchangeProfile);
        boolean riskManagementNotSupported = false;
        if (cardVerificationEnabled && applicationInterchangeProfile != null) {
            String hexString = applicationInterchangeProfile.toString();
            if (hexString != null) {
                // The AIP has no length check, so fewer than two characters throws
                // StringIndexOutOfBoundsException; e.g. "3900" gives 0x39 & 0x08 = 8, supported,
                // so false, while "3000" gives 0 and returns true.
                int binary1 = Integer.parseInt(hexString.substring(0, 2), 16);
                riskManagementNotSupported = (binary1 & 0b00001000) == 0;
                Log2.detail("isNotSupportedTerminalRiskManagment - %s", riskManagementNotSupported);
            }
        }
        return riskManagementNotSupported;
    }

    /**
     * Applies the override with the PAN's string form only when config, override, map and PAN are
     * all present; returns the map it was given.
     */
    public final Map<Parameter, Object> maskPanData(Map<Parameter, Object> data) {
        if (panMaskingConfig != null && panMaskingConfig.override != null && data != null && data.get(Parameter.PAN) != null) {
            panMaskingConfig.override.applyToParameters(data, data.get((Parameter.PAN)).toString());
        }

        return data;
    }

    /**
     * Same conditions as maskPanData, on the PAN in data; the parser data object passed in is the
     * one returned.
     */
    public final ParserData maskParserData(ParserData parserData, String maskedPan, Map<Parameter, Object> data) {
        if (panMaskingConfig != null && panMaskingConfig.override != null && data != null && data.get(Parameter.PAN) != null) {
            panMaskingConfig.override.applyToParserData(parserData, maskedPan, data.get((Parameter.PAN)).toString());
        }

        return parserData;
    }

    public void finishTransaction(Map<Parameter, Object> cardReadData, TypeComplete complete) {
        // Sanitizes the reader map before it is merged into responseParams and forwarded to the
        // presenter.
        DialogUtils.sanitizeParameters(cardReadData);

        responseParams = DialogUtils.mergeParameters(responseParams, cardReadData);

        presenter.updateParameters(cardReadData);

        presenter.flags.cardDataReceived = true;

        CardBrand cardBrand = getEmvSession().cardBrand;
        TransactionFlags transactionFlags = presenter.flags;

        // The first brand recorded in a transaction is kept; later sessions do not replace it.
        if (transactionFlags.cardBrand == null) {
            transactionFlags.cardBrand = cardBrand;
        }

        // Refunds are approved straight away with the PAN masked; every other type goes through
        // handleOnlineResult.
        switch (transactionType) {
            case REFUND:
                responseParams = maskPanData(responseParams);
                onCompleted(responseParams, true);
                Log2.info("setRoamOnlineVerificationResult - approved");
                break;
            default:
                handleOnlineResult(cardReadData, complete);
                break;
        }

        Log2.info("setRoamOnlineVerificationResult - main");
    }

    public final void startCardRead(LimitRequest opts, TransactionData data) {
        // This handler serves as both the card data and progress listener; the command handler
        // overrides no listener method.
        controller.readCardData(data, this, this, new RoamCommandHandler(new CommandListener() {
        }));
    }

    public void stopReader(AbortInfo callback) {
        if (channel.active) {
            // With an inactive channel the callback runs at once instead of waiting for a stop
            // reply.
            controller.stopCommand(new RoamCommandHandler(new PresenterFactory(this, callback)));
        } else {
            callback.run();
        }
    }

    public void readReaderVersion(InfoRequest2 infoRequest) {
        controller.readVersion(new RoamCommandHandler(new CommandListener() {
            @Override
            public void onSuccess(String version) {
                readerInfo.second = version;
                if (infoRequest != null) {
                    infoRequest.onDeviceInfo(readerInfo);
                }
            }
        }));
    }

    public final void loadTmk(String crypto, String kcv, ListenerMarker callback) {
        if (channel.active) {
            // The command is a fixed prefix, the encrypted key, the check value or eight zero
            // characters when it is null, then ten zero characters; a null or empty key leaves the
            // command null when it is passed to writeTmk.
            String command = null;
            if (crypto != null && !"".equals(crypto)) {
                if (kcv != null)
                    command = "FF870103002800010101000000000001010100000000" + crypto + kcv + "0000000000";
                else
                    command = "FF870103002800010101000000000001010100000000" + crypto + "00000000" + "0000000000";
            }
            controller.writeTmk(command, new RoamCommandHandler(new CommandListener() {
                @Override
                public void onSuccess(String response) {
                    ((SignCallbackAdapter) callback).onSuccess();
                }

                @Override
                public void onError(String error) {
                    ((SignCallbackAdapter) callback).onError(TerminalError.MKSK_KEY_FAILURE);
                }
            }));
        }
    }

    public final void loadTpk(String crypto, String kcv, ListenerMarker callback) {
        if (channel.active) {
            // Same layout as loadTmk with its own prefix; failures report TPK_ACCESS.
            String command = null;
            if (crypto != null && !"".equals(crypto)) {
                if (kcv != null)
                    command = "FF870101002800010101000000000001010100000000" + crypto + kcv + "0000000000";
                else
                    command = "FF870101002800010101000000000001010100000000" + crypto + "00000000" + "0000000000";
            }
            controller.writeTpk(command, new RoamCommandHandler(new CommandListener() {
                @Override
                public void onSuccess(String response) {
                    ((SignCallbackAdapter) callback).onSuccess();
                }

                @Override
                public void onError(String error) {
                    ((SignCallbackAdapter) callback).onError(TerminalError.TPK_ACCESS);
                }
            }));
        }
    }

    public final void requestMagneticPin(ParserComponents parserComponents) {
        // The PIN request is built from the parsed card data and the current context; success
        // completes with no parameters.
        PinCodeMagneticData pinCodeData = new PinRequestMapper().toPinData(parserComponents, presenter.terminalContext);
        controller.requestPinForMagnetic(pinCodeData, this, new RoamCommandHandler(new CommandListener() {
            @Override
            public void onSuccess(String response) {
                onCompleted(null, true);
            }
        }));
    }

    public void processMagneticStripe(ParserComponents parserComponents) {
        if (!channel.active) return;

        TerminalContext terminalContext = presenter.terminalContext;
        // A missing context or swipe settings means no PIN is asked for.
        SwipeSettings settings = (terminalContext != null) ? terminalContext.terminalProfileData : null;
        boolean isPinRequired = settings != null && settings.pinRequired;

        if (isPinRequired) {
            requestMagneticPin(parserComponents);
        } else {
            onCompleted(null, true);
        }
    }
}
