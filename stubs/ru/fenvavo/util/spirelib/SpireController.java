// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): the PIN pad's controller. It keeps the link, the AIDs and
// the uploaded files and tells the registered ExternalSpireCallbackReceiver only of the link (connected, dropped, a command with no link or
// an empty upload): the app's terminal hears nothing else, so the information, the card's results and a finished upload are told to nobody.
package ru.fenvavo.util.spirelib;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import ru.fenvavo.util.spirelib.api.SpireCompletable;
import ru.fenvavo.util.spirelib.api.dto.CompleteTransactionData;
import ru.fenvavo.util.spirelib.api.dto.GoOnlineData;
import ru.fenvavo.util.spirelib.api.enums.SpireSwipedTransactionResult;
import ru.fenvavo.util.spirelib.data.enums.SpireResponseValue;

public class SpireController {
    private static final String TAG = "SpireController";

    public Context context;
    /** Reader settings as the app maps them; kept as given. */
    public Object settings;
    public boolean loggingEnabled;
    public ExternalSpireCallbackReceiver receiver;
    public boolean connected;
    /** Whether a transaction is waiting for the terminal's completion. */
    public boolean transactionOpen;
    public boolean promptShown;
    public final List<String> aids = new ArrayList<>();
    /** Files on the PIN pad's flash, by path (e.g. "f:\\boot"). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    public void init(Context context, Object settings) {
        this.context = context;
        this.settings = settings;
    }

    public void enableLogging() {
        loggingEnabled = true;
    }

    public void setCallbackReceiver(ExternalSpireCallbackReceiver receiver) {
        this.receiver = receiver;
    }

    public void connect(BluetoothDevice device) {
        if (device == null) {
            log("connect: no device");
            receiver.onReaderError();
            return;
        }
        connected = true;
        log("connected to " + device.getAddress());
        receiver.onReaderConnected();
    }

    public void disconnect() {
        connected = false;
        transactionOpen = false;
        receiver.onReaderDisconnected();
    }

    /** Nothing in the app hears the PIN pad's information: only a missing link is told. */
    public void getInformation() {
        checkConnected();
    }

    /** Shows the amount on a swiped transaction and waits for the terminal's decision. */
    public void sendSwipedTransactionAmount(boolean amountEncrypted, boolean amountExternal) {
        if (!checkConnected()) return;
        transactionOpen = true;
        promptShown = true;
        log("swiped amount sent, encrypted=" + amountEncrypted + " external=" + amountExternal);
    }

    public void completeSwipedTransaction(SpireSwipedTransactionResult result) {
        if (!checkConnected()) return;
        transactionOpen = false;
        promptShown = false;
    }

    /** The host's answer goes to the card; its second cryptogram is told to nobody in the app. */
    public void goOnlineInIccTransaction(GoOnlineData data) {
        if (!checkConnected()) return;
        transactionOpen = true;
    }

    public void completeTransaction(CompleteTransactionData data) {
        if (!checkConnected()) return;
        transactionOpen = false;
        promptShown = false;
        boolean aborted = data.getResponseValue() == SpireResponseValue.ABORT_OPERATION;
        log("transaction completed, code=" + data.responseCode + (aborted ? " (aborted)" : ""));
    }

    public void terminatePrompt() {
        promptShown = false;
    }

    /** The PIN pad restarts and drops the link; the terminal reconnects. */
    public void rebootTerminal() {
        if (!checkConnected()) return;
        connected = false;
        transactionOpen = false;
        receiver.onReaderDisconnected();
    }

    public void uploadFile(byte[] data, String path) {
        if (!checkConnected()) return;
        if (data == null || data.length == 0) {
            log("upload " + path + ": no data");
            receiver.onReaderError();
            return;
        }
        files.put(path, data.clone());
    }

    public SpireCompletable clearAids() {
        return new SpireCompletable(new Callable<Void>() {
            @Override
            public Void call() {
                requireConnected();
                aids.clear();
                return null;
            }
        });
    }

    /** Application entries as the app builds them; the PIN pad keeps their text form. */
    public SpireCompletable loadAids(final List<?> entries) {
        return new SpireCompletable(new Callable<Void>() {
            @Override
            public Void call() {
                requireConnected();
                for (Object entry : entries) {
                    aids.add(String.valueOf(entry));
                }
                return null;
            }
        });
    }

    private void requireConnected() {
        if (!connected) {
            throw new IllegalStateException("PIN pad not connected");
        }
    }

    private boolean checkConnected() {
        if (!connected) {
            log("PIN pad not connected");
            receiver.onReaderError();
            return false;
        }
        return true;
    }

    private void log(String message) {
        if (loggingEnabled) {
            Log.d(TAG, message);
        }
    }
}
