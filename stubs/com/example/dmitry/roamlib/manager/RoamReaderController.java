// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): the reader both models share. It answers each command the way a connected reader
// holding a test card does, with card data made from the terminal's request.
package com.example.dmitry.roamlib.manager;

import com.example.dmitry.roamlib.data.external.AidsComponentData;
import com.example.dmitry.roamlib.data.external.ParserData;
import com.example.dmitry.roamlib.data.external.PaymentData;
import com.example.dmitry.roamlib.data.external.PinCodeMagneticData;
import com.example.dmitry.roamlib.data.external.TransactionData;
import com.example.dmitry.roamlib.enums.ContactlessModeRoam;
import com.example.dmitry.roamlib.enums.TypeComplete;
import com.example.dmitry.roamlib.external.ApplicationIdentifier;
import com.example.dmitry.roamlib.external.PublicKey;
import com.example.dmitry.roamlib.external.enums.CardType;
import com.example.dmitry.roamlib.external.enums.Parameter;
import com.example.dmitry.roamlib.manager.handler.input.ControllerRoam;
import com.example.dmitry.roamlib.manager.handler.output.BaseReadCardDataRoamResponseHandler;
import com.example.dmitry.roamlib.manager.handler.output.CardReaderRoamConnectionHandler;
import com.example.dmitry.roamlib.manager.handler.output.CardReaderRoamProgressHandler;
import com.example.dmitry.roamlib.manager.handler.output.CommandRoamResponseHandler;
import com.example.dmitry.roamlib.manager.handler.output.ReadCardDataRoamResponseHandler;

import java.io.File;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every command here is answered in memory and no device is contacted. connect() only sets
 * connected and calls onReaderConnected, and each read returns the same fixed card data, whereas
 * the library this stands in for drives a physical RP350x or RP750x reader over its link.
 */
public abstract class RoamReaderController implements ControllerRoam {
    /** The test card in the reader: an EMV test PAN. */
    static final String TEST_PAN = "5413330089010012";
    static final String TEST_EXPIRY = "291231";

    public final String model;
    public final boolean contactlessCapable;

    public CardReaderRoamConnectionHandler connectionHandler;
    public boolean connected;
    public boolean contactlessEnabled;
    public String firmwareVersion = "1.0.0";
    public final List<ApplicationIdentifier> contactAids = new ArrayList<>();
    public final List<ApplicationIdentifier> contactlessAids = new ArrayList<>();
    public final List<PublicKey> publicKeys = new ArrayList<>();
    public String tmk;
    public String tpk;

    /** The read in progress: its data and handler, until the second cryptogram or a stop. */
    private Map<Parameter, Object> pendingCard;
    private BaseReadCardDataRoamResponseHandler pendingHandler;
    private int atc;
    private final SecureRandom random = new SecureRandom();

    protected RoamReaderController(String model, boolean contactlessCapable) {
        this.model = model;
        this.contactlessCapable = contactlessCapable;
    }

    @Override
    public void init(CardReaderRoamConnectionHandler connectionHandler) {
        this.connectionHandler = connectionHandler;
    }

    @Override
    public void connect() {
        connected = true;
        if (connectionHandler != null) {
            connectionHandler.onReaderConnected();
        }
    }

    @Override
    public void disconnect() {
        connected = false;
        pendingCard = null;
        pendingHandler = null;
        if (connectionHandler != null) {
            connectionHandler.onReaderDisconnected();
        }
    }

    @Override
    public void readCardData(TransactionData data, ReadCardDataRoamResponseHandler responseHandler,
                             CardReaderRoamProgressHandler progressHandler, CommandRoamResponseHandler callback) {
        if (!ready(callback)) return;
        progressHandler.onStatusChanged("Present card");
        pendingCard = readCard(data);
        pendingHandler = responseHandler;
        progressHandler.onStatusChanged("Card read: " + pendingCard.get(Parameter.CardType));
        callback.onSuccess("");
        // The reader runs the card to its first cryptogram itself (ARQC: the card asks to go online) and
        // ends the read with the card's data; the app's handler merges it before anything reads the
        // session's entry mode or parameters (processCardData, the app's go-on, then asks parserOfData).
        if (!pendingCard.containsKey(Parameter.CryptogramInformationData)) {
            generateAc(pendingCard, "80");
        }
        responseHandler.finishTransaction(new HashMap<>(pendingCard), TypeComplete.COMPLETE);
    }

    /** A read outside a payment: the card's data comes back at once. */
    @Override
    public void simpleReadCardData(TransactionData data, BaseReadCardDataRoamResponseHandler responseHandler,
                                   CardReaderRoamProgressHandler progressHandler, CommandRoamResponseHandler callback) {
        if (!ready(callback)) return;
        progressHandler.onStatusChanged("Present card");
        Map<Parameter, Object> card = readCard(data);
        callback.onSuccess("");
        responseHandler.finishTransaction(card, TypeComplete.COMPLETE);
    }

    /** First GENERATE AC with the terminal's data: the card asks to go online (ARQC). */
    @Override
    public void parserOfData(ParserData data) {
        if (pendingCard == null) {
            notifyError();
            return;
        }
        if (data != null && data.getTerminalCapabilities() != null) {
            pendingCard.put(Parameter.TerminalCapabilities, data.getTerminalCapabilities());
        }
        generateAc(pendingCard, "80");
        pendingHandler.finishTransaction(new HashMap<>(pendingCard), TypeComplete.COMPLETE);
    }

    /** Second GENERATE AC with the host's answer: 8A "3030" (approved) gives a TC, anything else an AAC. */
    @Override
    public void sendTLVinReader(PaymentData data) {
        if (pendingCard == null) {
            notifyError();
            return;
        }
        String arc = data.getTlvTags() == null ? null : data.getTlvTags().get("8A");
        boolean approved = "3030".equals(arc);
        if (arc != null) {
            pendingCard.put(Parameter.AuthorizationResponseCode, arc);
        }
        generateAc(pendingCard, approved ? "40" : "00");
        Map<Parameter, Object> result = new HashMap<>(pendingCard);
        BaseReadCardDataRoamResponseHandler handler = pendingHandler;
        pendingCard = null;
        pendingHandler = null;
        handler.finishTransaction(result, approved ? TypeComplete.COMPLETE : TypeComplete.DECLINE);
    }

    @Override
    public void stopCommand(CommandRoamResponseHandler callback) {
        pendingCard = null;
        pendingHandler = null;
        callback.onSuccess("");
    }

    @Override
    public void readVersion(CommandRoamResponseHandler callback) {
        if (!ready(callback)) return;
        callback.onSuccess(model + " " + firmwareVersion);
    }

    @Override
    public void writeAidList(List<ApplicationIdentifier> contactAids, List<ApplicationIdentifier> contactlessAids,
                             AidsComponentData data, CommandRoamResponseHandler callback) {
        if (!ready(callback)) return;
        this.contactAids.clear();
        this.contactAids.addAll(contactAids);
        this.contactlessAids.clear();
        if (contactlessCapable) {
            this.contactlessAids.addAll(contactlessAids);
        }
        callback.onSuccess(String.valueOf(this.contactAids.size() + this.contactlessAids.size()));
    }

    @Override
    public void writePublicKey(List<PublicKey> keys, CommandRoamResponseHandler callback) {
        if (!ready(callback)) return;
        publicKeys.clear();
        publicKeys.addAll(keys);
        callback.onSuccess(String.valueOf(publicKeys.size()));
    }

    @Override
    public void writeTmk(String command, CommandRoamResponseHandler callback) {
        if (!ready(callback)) return;
        if (command == null) {
            callback.onError("No key");
            return;
        }
        tmk = command;
        callback.onSuccess(checkValue(command));
    }

    @Override
    public void writeTpk(String command, CommandRoamResponseHandler callback) {
        if (!ready(callback)) return;
        if (command == null) {
            callback.onError("No key");
            return;
        }
        if (tmk == null) {
            callback.onError("No master key loaded");
            return;
        }
        tpk = command;
        callback.onSuccess(checkValue(command));
    }

    /** Nobody types on the stand-in's keypad, so the cardholder bypasses the PIN (empty PIN block). */
    @Override
    public void requestPinForMagnetic(PinCodeMagneticData data, CardReaderRoamProgressHandler progressHandler,
                                      CommandRoamResponseHandler callback) {
        if (!ready(callback)) return;
        if (tpk == null) {
            callback.onError("No PIN key loaded");
            return;
        }
        progressHandler.onStatusChanged("Enter PIN");
        progressHandler.onStatusChanged("PIN bypassed");
        callback.onSuccess("");
    }

    @Override
    public void enableContactLess(CommandRoamResponseHandler callback) {
        if (!ready(callback)) return;
        if (!contactlessCapable) {
            callback.onError(model + " has no contactless interface");
            return;
        }
        contactlessEnabled = true;
        callback.onSuccess("");
    }

    @Override
    public void installFirmWare(String path, CommandRoamResponseHandler callback) {
        if (!ready(callback)) return;
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile() || file.length() == 0) {
            callback.onError("No firmware file");
            return;
        }
        // The stub sends nothing to a reader. It only checks that the path names a non-empty file,
        // then reports its name and length as the new version.
        firmwareVersion = file.getName() + "-" + file.length();
        callback.onSuccess(firmwareVersion);
    }

    private boolean ready(CommandRoamResponseHandler callback) {
        if (!connected) {
            if (callback != null) {
                callback.onError("Reader not connected");
            }
            return false;
        }
        return true;
    }

    private void notifyError() {
        if (connectionHandler != null) {
            connectionHandler.onReaderError();
        }
    }

    /** The test card's data for this request; contactless when the reader and the request allow it. */
    private Map<Parameter, Object> readCard(TransactionData data) {
        boolean contactless = contactlessCapable && contactlessEnabled
                && data.getContactlessModeRoam() != null && data.getContactlessModeRoam() != ContactlessModeRoam.DISABLED;
        Map<Parameter, Object> card = new HashMap<>();
        card.put(Parameter.CardType, contactless ? CardType.ContactlessEMV : CardType.ContactEMV);
        card.put(Parameter.PAN, TEST_PAN);
        card.put(Parameter.PANSequenceNumber, "01");
        card.put(Parameter.ExpirationDate, TEST_EXPIRY);
        card.put(Parameter.Track2EquivalentData, TEST_PAN + "D" + TEST_EXPIRY.substring(0, 4) + "2010000000000000");
        card.put(Parameter.ApplicationIdentifier, "A0000000041010");
        card.put(Parameter.ApplicationLabel, "MASTERCARD");
        card.put(Parameter.ApplicationInterchangeProfile, contactless ? "1980" : "3900");
        card.put(Parameter.IssuerActionCodeDenial, "0000000000");
        card.put(Parameter.AmountAuthorised, pad(data.getAmount(), 12));
        card.put(Parameter.TransactionCurrencyCode, pad(data.getCurrency(), 4));
        card.put(Parameter.TerminalCountryCode, pad(data.getCountryCode(), 4));
        card.put(Parameter.TransactionType, data.getTypeTransRoam() == null ? "00" : data.getTypeTransRoam().code);
        card.put(Parameter.TransactionDate, new SimpleDateFormat("yyMMdd", Locale.US).format(new Date()));
        if (data.getTerminalCapabilities() != null) {
            card.put(Parameter.TerminalCapabilities, data.getTerminalCapabilities());
        }
        card.put(Parameter.TerminalVerificationResults, "0000000000");
        byte[] un = new byte[4];
        random.nextBytes(un);
        card.put(Parameter.UnpredictableNumber, hex(un));
        if (contactless) {
            // a contactless card answers GPO with its cryptogram straight away
            generateAc(card, "80");
        }
        return card;
    }

    /** The card's cryptogram over the request data, its counter and the cryptogram type (9F27). */
    private void generateAc(Map<Parameter, Object> card, String cid) {
        atc++;
        String atcHex = String.format(Locale.US, "%04X", atc & 0xFFFF);
        card.put(Parameter.ApplicationTransactionCounter, atcHex);
        card.put(Parameter.CryptogramInformationData, cid);
        String input = card.get(Parameter.AmountAuthorised) + "|" + card.get(Parameter.TransactionCurrencyCode) + "|"
                + card.get(Parameter.UnpredictableNumber) + "|" + atcHex + "|" + cid + "|" + card.get(Parameter.AuthorizationResponseCode);
        // This stub makes the cryptogram from the first 8 bytes of a SHA-256 over these fields. An
        // EMV card computes its application cryptogram with its own secret key.
        card.put(Parameter.ApplicationCryptogram, hex(sha256(input)).substring(0, 16));
        card.put(Parameter.IssuerApplicationData, "0110A00000" + cid + "0000000000000000000000000000");
    }

    private static String checkValue(String command) {
        return hex(sha256(command)).substring(0, 6);
    }

    private static String pad(String value, int length) {
        String v = value == null ? "" : value;
        StringBuilder sb = new StringBuilder();
        for (int i = v.length(); i < length; i++) {
            sb.append('0');
        }
        return sb.append(v).toString();
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02X", b));
        }
        return sb.toString();
    }
}
