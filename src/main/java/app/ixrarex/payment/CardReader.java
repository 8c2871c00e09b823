package app.ixrarex.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.List;

import ixrarex.payment.AppBase;
import ixrarex.payment.BluetoothReaderHolder;
import ixrarex.payment.CardData;
import ixrarex.payment.CardTransactionCallback;
import ixrarex.payment.CompletionStatus;
import ixrarex.payment.InterfaceManager;
import ixrarex.payment.KeyRequest;
import ixrarex.payment.Log2;
import ixrarex.payment.NavigationRouter;
import ixrarex.payment.PaymentEventMapper;
import ixrarex.payment.ReaderListener;
import ixrarex.payment.ReaderManager;
import ixrarex.payment.ReaderSettingsMapper;
import ixrarex.payment.Settings2;
import ixrarex.payment.SignDevice;
import ixrarex.payment.TerminalBase;
import ixrarex.payment.TerminalContext;
import ixrarex.payment.TransactionEvent;
import ixrarex.payment.TransactionRequestMapper;

/**
 * Reads a card alone for the screen that asked for it (ReadCardActivity), on the card reader that
 * the SDK core holds (its reader service's ReaderManager). A connected reader reads at once;
 * otherwise the reader model connected last is connected again, and of the readers it finds the
 * only one, or else the one saved for the session, is chosen (as CardReaderStrategy picks it). The
 * read runs as a card transaction's does, with this task as its card transaction callback, and is
 * cancelled as soon as the card's data arrives, so no operation follows. The card's number, expiry
 * and holder name go back to the screen as its RESULT_OK extras (PanKey, ExpDateKey,
 * CardHolderNameKey); a read that can't be made answers RESULT_CANCELED. Either answer finishes the
 * screen. The background run only starts the read: the reader's callbacks answer the screen.
 */
public class CardReader extends AsyncTask<Void, Void, Void> implements ReaderListener, CardTransactionCallback {

    public final Activity activity;
    public ReaderManager manager;
    /** The reader the card is read on, once it is known. */
    public volatile SignDevice reader;
    /** Set once the screen has its answer; later reader events are dropped. */
    public boolean answered;

    public CardReader(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        NavigationRouter router = ((AppBase) activity.getApplication()).coreClient;
        if (router == null) {
            answer(null, null);
            return null;
        }
        BluetoothReaderHolder connector = router.status.readerService.connector;
        manager = connector.provider;
        if (manager.reader != null && manager.connected) {
            read(manager.reader);
        } else if (manager.lastReaderType != null) {
            // The read starts in onReaderReady once the reader is connected again.
            connector.reader.setConnectionReader(this);
            connector.reader.activate(manager.lastReaderType, new ReaderSettingsMapper().map(connector.settings));
        } else {
            Log2.warn("No card reader was connected yet");
            answer(null, null);
        }
        return null;
    }

    /** Starts the card read on the reader, with the default transaction settings (as TransactionHandler2 builds them). */
    public void read(SignDevice device) {
        reader = device;
        TerminalContext context = (TerminalContext) new TransactionRequestMapper().apply(new Settings2.Builder().build());
        KeyRequest request = (KeyRequest) new PaymentEventMapper().apply(this);
        device.startTransaction(context, request, null, null, null, null);
    }

    @Override
    public void onReceiveCardData(CardData cardData) {
        Log2.info("onReceiveCardData");
        onCardRead(cardData);
    }

    @Override
    public void onRequiredOnlineVerification(CardData cardData, boolean online) {
        Log2.info("onRequiredOnlineVerification");
        onCardRead(cardData);
    }

    @Override
    public void onCompleteTransaction(CompletionStatus completionStatus, TransactionEvent transactionEvent) {
        Log2.info("onCompleteTransaction: %s", completionStatus);
        answer(transactionEvent != null ? transactionEvent.cardData : null, holderName());
    }

    /** The card's data arrived: the read on the reader is cancelled and the screen answered. */
    public void onCardRead(CardData cardData) {
        String holderName = holderName();
        SignDevice device = reader;
        if (device != null) {
            device.onCancel();
        }
        answer(cardData, holderName);
    }

    /** The holder name of the card the reader read last (its session's card data), or null. */
    public String holderName() {
        SignDevice device = reader;
        if (device instanceof TerminalBase && ((TerminalBase<?>) device).presenter != null
                && ((TerminalBase<?>) device).presenter.session != null) {
            return ((TerminalBase<?>) device).presenter.session.cardholderName;
        }
        return null;
    }

    @Override
    public void onReaderReady(SignDevice device) {
        Log2.info("onReaderReady");
        read(device);
    }

    @Override
    public void onReaderFailed(SignDevice device) {
        Log2.error("onReaderFailed");
        answer(null, null);
    }

    @Override
    public void onDevicesFound(List<String> devices) {
        Log2.info("onDevicesFound: %s", devices);
        String saved = ((InterfaceManager) ((AppBase) activity.getApplication()).coreClient.base).sessionStore.getSelectedCardReader();
        String name = null;
        if (devices != null && devices.size() == 1) {
            name = devices.get(0);
        } else if (devices != null && saved != null && devices.contains(saved)) {
            name = saved;
        }
        // Several readers and none saved: there is no list to pick from here, so the read fails.
        if (name == null || manager.reader == null) {
            answer(null, null);
            return;
        }
        manager.reader.selectReader(name);
    }

    @Override
    public void onReaderLost(SignDevice device) {
        Log2.warn("onReaderLost");
        answer(null, null);
    }

    @Override
    public void onStatus(int status) {
        Log2.debug("Card reading status: %s", status);
    }

    /**
     * Answers the screen once, on the UI thread: RESULT_OK with the card's number, expiry and
     * holder name when a card with a number was read, RESULT_CANCELED otherwise.
     */
    public synchronized void answer(CardData cardData, String holderName) {
        if (answered) {
            return;
        }
        answered = true;
        final boolean read = cardData != null && cardData.rawPan != null;
        final Intent data = new Intent();
        if (read) {
            data.putExtra("PanKey", cardData.rawPan);
            data.putExtra("ExpDateKey", cardData.expiryDate);
            data.putExtra("CardHolderNameKey", holderName);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (read) {
                    activity.setResult(Activity.RESULT_OK, data);
                } else {
                    activity.setResult(Activity.RESULT_CANCELED);
                }
                activity.finish();
            }
        });
    }
}
