package ixrarex.payment;

import java.util.List;

/**
 * Base for picking a card reader from a discovered list; subclasses decide how showReaders
 * presents the list.
 */
public abstract class ReaderSelector {
    public PaymentMarker view;
    public SessionStore preferences;
    public TransactionController session;
    public ItemListView presenter;

    public ReaderSelector(PaymentMarker view, SessionStore preferences,
                          TransactionController session, ItemListView presenter) {
        this.view = view;
        this.preferences = preferences;
        this.session = session;
        this.presenter = presenter;
    }

    public abstract void showReaders(List<String> readers);

    /**
     * Returns the id of the reader kept in LastTransactionStore (the record title that
     * setInformationReader stores), or null when no record is there.
     */
    public String getReaderId() {
        LastTransactionStore store = LastTransactionStore.getInstance();
        Log2.debug("getReaderId");
        SerializableRecord reader = store.info;
        return reader != null ? reader.title : null;
    }

    public String findReaderId(List<String> readers, String readerId) {
        ObservableStream stream = RxPlugins.stream(readers);
        StringEqualsPredicate predicate = new StringEqualsPredicate(readerId);
        return (String) ((ReferencePipeline) ((ReferencePipeline) stream).filter(predicate)).findFirst().value;
    }

    /**
     * A single reader is selected at once; an empty or longer list goes through chooseReader.
     */
    public final void onReadersFound(List<String> readers, String readerId) {
        if (readers.size() == 1) {
            selectFirstReader(readers, readerId);
        } else {
            chooseReader(readers, readerId);
        }
    }

    /**
     * Selects the first reader in the list.
     *
     * @param readers  reader list
     * @param readerId reader id
     */
    public void selectFirstReader(List<String> readers, String readerId) {
        String tag = readers.get(0);
        selectReader(tag);
    }

    /**
     * Selects the saved reader if there is one, otherwise shows the reader list.
     *
     * @param readers  reader list
     * @param readerId reader id
     */
    public void chooseReader(List<String> readers, String readerId) {
        // A stored serial number wins over the list, even when that reader is not among readers.
        if (CardReaderTypeHolder.getInstance().getSerialNumber() != null) {
            selectReader(CardReaderTypeHolder.getInstance().getSerialNumber());
        } else {
            presenter.showTags(readers);
        }
    }

    /**
     * The tag is persisted under "selectedCardReader" before the provider is touched. A saved
     * device fills the provider only when it has no reader yet; the selectReader call below needs
     * a reader present by one of these paths.
     */
    public final void selectReader(String tag) {
        presenter.showError(tag);
        preferences.putOrRemove(preferences.sessionValues, "selectedCardReader", tag);
        DisconnectHelper savedReader = preferences.getTransactionDevice();
        ReaderService readerService = session.readerComponent.readerService;
        ReaderManager provider = readerService.connector.provider;
        Log2.debug("getCardReader");
        SignDevice current = provider.reader;
        // Restore the saved reader when none is set yet
        if ((current != null ? new DisconnectHelper(current) : null) == null && savedReader != null) {
            ReaderManager target = readerService.connector.provider;
            SignDevice reader = savedReader.connection;
            Log2.debug("setCardReader");
            target.reader = reader;
        }
        ReaderManager selected = readerService.connector.provider;
        Log2.trace("selectReaderFromList");
        selected.reader.selectReader(tag);
        ((InterfaceManager) view).skipCommand();
    }
}
