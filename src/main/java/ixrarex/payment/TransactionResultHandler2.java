/*
 * Handles a reader query response for one transaction attempt. onResponse either sends failures to
 * the error handler or a status message, or passes success on. processSuccessfulResponse takes the
 * first branch that applies: registered reader types, serial options, or a single device. For a
 * device it loads reader configuration and the last transaction record, then runs a step chosen by
 * transaction type.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts on a ReaderResult only while this handler's own event is still registered on the bus. Late
 * responses are dropped silently.
 */
public class TransactionResultHandler2 implements TransactionsResponseListener {

    public final Event3 event = EventBus.getInstance().createEvent();

    public final ItemListView view;
    public final TransactionController context;
    public final SessionStore presenter;
    public final PaymentMarker listener;
    public final ResponseCallback4 errorHandler;

    public TransactionResultHandler2(ItemListView view, TransactionController context, SessionStore presenter, PaymentMarker listener) {
        this.view = view;
        this.context = context;
        this.presenter = presenter;
        this.listener = listener;
        this.errorHandler = new ResponseHandlerImpl(context.dataStore);
    }

    @Override
    public void onResponse(BaseResponse event) {
        ReaderResult response = (ReaderResult) event;
        EventBus bus = EventBus.getInstance();
        boolean published;
        // The registry check holds the bus monitor while reading its event collection.
        synchronized (bus) {
            published = bus.registry.events.contains(this.event);
        }
        if (!published) return;
        // For a failure, only the exact message disconnected goes to the error handler; any other
        // message, including null, shows unable to connect as a status.
        if (response.kind == AuthResult2.SUCCESSFUL) {
            processSuccessfulResponse(presenter, listener, context, view, response);
        } else {
            PaymentMarker command = listener;
            ItemListView view = this.view;
            if ("disconnected".equals(response.message)) {
                errorHandler.onResult(response, command, view);
            } else {
                view.showStatus(true, "unable to connect");
            }
        }
    }

    private void processSuccessfulResponse(SessionStore presenter, PaymentMarker listener, TransactionController context, ItemListView view, ReaderResult response) {
        Converter converter = new ReaderInfoConverter();
        List<ReaderInfo> readers = response.readers;
        // Raw list because the converter returns Object; the loop below reads the items as
        // CardReaderTypeToUse, so the converter must produce that type or a ClassCastException
        // follows.
        ArrayList readerTypes = new ArrayList<>();
        // A null reader list is treated like an empty one and falls through to the serials branch.
        if (readers != null) {
            for (Object reader : readers) {
                readerTypes.add(converter.convert(reader));
            }
        }
        if (!readerTypes.isEmpty()) {
            ReaderModel2 cardReaderType = CardReaderTypeHolder.getInstance().getType();
            CardReaderTypeToUse cardReaderTypeToUse = null;
            for (CardReaderTypeToUse readerTypeToUse : (ArrayList<CardReaderTypeToUse>) readerTypes) {
                // Picks the first entry whose type is identical (==) to the globally held reader
                // type; with a match only that entry is shown, otherwise all of them.
                if (readerTypeToUse.type == cardReaderType) {
                    cardReaderTypeToUse = readerTypeToUse;
                    break;
                }
            }
            // The full converted list is stored in the session values under this key, even when
            // only the matching entry is shown.
            presenter.putOrRemove(presenter.transactionValues, "transactionRegisteredCardReaderTypes", readerTypes);
            view.showItems(cardReaderTypeToUse != null ? Collections.singletonList(cardReaderTypeToUse) : readerTypes);
            return;
        }
        // serials must be non-null; with an active session a ProcessorFactory2 builds the step,
        // otherwise a ChannelFactory, both given the transaction type.
        if (!response.serials.isEmpty()) {
            // We've got available processor options
            (context.dataStore.sessions.getSession() != null ? new ProcessorFactory2() : new ChannelFactory())
                    .create(presenter.getTransactionType(), listener, presenter, context, view)
                    .showReaders(response.serials);
            return;
        }
        DisconnectHelper device = response.device;
        // No readers, no serials and no device: the list is cleared and the listener, which must
        // be an InterfaceManager, is cancelled.
        if (device == null) {
            view.clearItems();
            ((InterfaceManager) listener).cancel();
            return;
        }
        // We've got details of the card reader to be used
        presenter.putOrRemove(presenter.transactionValues, "transactionDeviceToUse", device);
        TerminalInfo config = response.device.getTerminalInfo();
        ReaderModel2 inputData = new ReaderTypeMapper().mapModel(presenter.getTransactionDevice().name);
        if (config != null) {
            ConfigManager.getInstance().loadConfiguration(inputData, config.model);
            ConfigManager.getInstance().setReaderInformation(inputData, config.model, config.firmwareVersion);
        }
        LastTransactionStore repository = LastTransactionStore.getInstance();
        String selectedReader = presenter.getSelectedCardReader();
        Log2.debug("loadLastTransactionDataBase inputData %s, %s", inputData, selectedReader);
        // The record is reset before the read, so a failed read or a missing value never leaves an
        // earlier record in place; both end as a new empty SerializableRecord.
        repository.info = null;
        try {
            repository.info = (SerializableRecord) SecureStorage.getInstance().readValue("LastTransactionID:" + selectedReader);
        } catch (Exception e) {
            Log2.error(e);
        }
        if (repository.info == null) {
            repository.info = new SerializableRecord();
        }
        // The step depends on the transaction type's enum ordinal: 5 or 6 magnetic, 10
        // contactless, 11 or 12 reversal, anything else the default step; reordering that enum
        // changes the choice.
        int ordinal = presenter.getTransactionType().ordinal();
        TransactionStep resultProcessor;
        switch (ordinal) {
            case 5:
            case 6:
                resultProcessor = new MagneticStep(listener, presenter, context, view);
                break;
            case 10:
                resultProcessor = new ContactlessStep(listener, presenter, context, view);
                break;
            case 11:
            case 12:
                resultProcessor = new ReversalTransactionStep(listener, presenter, context, view);
                break;
            default:
                resultProcessor = new DefaultStep(listener, presenter, context, view);
                break;
        }
        resultProcessor.process(response.serialInfo);
    }
}
