/*
 * Connects the card reader for a card reader request. addItem reads the configured reader model
 * from the session store and clears the registered reader types. It then sets a listener on the
 * connector's reader that wraps the request, maps the model to a ReaderType and connects with
 * settings mapped from the connector's settings. canAccept takes only ItemListView events, and
 * only while a reader type is configured and the registered types list is non-empty.
 */
package ixrarex.payment;

import java.util.Collections;
import java.util.List;

public class CardReaderTypeHandler implements PaymentListener3 {

    public final TransactionController cardReaderController;
    public final SessionStore transactionContext;

    public CardReaderTypeHandler(TransactionController cardReaderController, SessionStore transactionContext) {
        this.cardReaderController = cardReaderController;
        this.transactionContext = transactionContext;
    }

    @Override
    public void addItem(EventListener3 request) {
        // The cast throws ClassCastException for any other EventListener3 type.
        var callback = (CardReaderRequest) request;

        // This needs a configured reader type; canAccept checks for it before this handler is
        // chosen.
        ReaderModel2 model = transactionContext.getTransactionCardReaderType().type;
        transactionContext.setTransactionRegisteredCardReaderTypes(null);
        var connector = cardReaderController.readerService.connector;
        // The listener is set before connect, so any callback from the connection goes to this
        // request.
        connector.reader.setListener(new ReaderCallbackAdapter(new ReaderRequestCallback(callback)));
        var reader = connector.reader;

        // Converte o modelo configurado (pela posição no enum) no tipo de leitor.
        var readerType = ReaderType.UNKNOWN;
        // A null model skips the switch and connects as UNKNOWN. For example, ordinal 3 connects
        // as CCT_RED.
        if (model != null) {
            // The mapping follows the declaration order of ReaderModel2, so inserting or
            // reordering its constants shifts it. Unlisted ordinals connect as UNKNOWN.
            switch (model.ordinal()) {
                case 3: readerType = ReaderType.CCT_RED; break;
                case 4: readerType = ReaderType.ROAM_DATA; break;
                case 7: readerType = ReaderType.ROAM_PAD; break;
                case 10: readerType = ReaderType.SPIRE; break;
                case 12: readerType = ReaderType.ROAM_PAD_NFC; break;
                case 14: readerType = ReaderType.WANG_POS; break;
                case 16: readerType = ReaderType.FAKE_READER; break;
                case 17: readerType = ReaderType.AISINO; break;
                case 18: readerType = ReaderType.AISINO_A90; break;
                case 19: readerType = ReaderType.SOFT_PAY; break;
                case 20: readerType = ReaderType.AISINO_A70; break;
                case 21: readerType = ReaderType.AISINO_A80; break;
                case 22: readerType = ReaderType.AISINO_A75; break;
                default: break;
            }
        }
        reader.connect(readerType, new ReaderSettingsMapper().map(connector.settings));
    }

    @Override public boolean isEmpty() { return false; }
    @Override public boolean canAccept(TransactionListener5 event) {
        if (event instanceof ItemListView && transactionContext.getTransactionCardReaderType() != null) {
            // The value is read as a raw List. A missing key counts as an empty list, so the event
            // is refused.
            var readerTypes = (List) transactionContext.transactionValues.get("transactionRegisteredCardReaderTypes");
            return (readerTypes == null ? Collections.emptyList() : readerTypes).size() > 0;
        }
        return false;
    }
}
