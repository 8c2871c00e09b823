/*
 * Reacts to a card-reader lookup response only while its own event is still registered on the
 * shared EventBus, then takes one of five paths. A failed response goes to the response callback;
 * a list of reader types is converted, saved to the transaction values and shown, narrowed to the
 * previously chosen type when present; a list of serial numbers binds one reader or asks the user
 * to pick; no device clears the view and cancels; and a found device is stored with its
 * configuration before moving on. The preferences, the navigator and the item view are the state
 * it writes to.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CardReaderStrategy implements TransactionsResponseListener {

    public final ItemListView context;
    public final AppContext cardReaderController;
    public final SessionStore preferences;
    public final PaymentMarker navigator;
    public final Event3 cardReaderCache;
    public final ResponseCallback4 listener;

    public CardReaderStrategy(ItemListView context, AppContext cardReaderController,
                              SessionStore preferences, PaymentMarker navigator) {
        // The event created here is the one whose registration onResponse checks; once it leaves
        // the bus registry, responses are ignored.
        this.cardReaderCache = EventBus.getInstance().createEvent();
        this.context = context;
        this.cardReaderController = cardReaderController;
        this.preferences = preferences;
        this.navigator = navigator;
        this.listener = new CardReaderResponseCallback(this);
    }



    @Override
    public void onResponse(BaseResponse result) {
        ReaderResult response = (ReaderResult) result;
        EventBus bus = EventBus.getInstance();
        boolean subscribed;
        // The registry is read while holding the bus's monitor.
        synchronized (bus) {
            subscribed = bus.registry.events.contains(cardReaderCache);
        }
        if (subscribed) {
            if (response.kind != AuthResult2.SUCCESSFUL) {
                listener.onResult(response, navigator, context);
            } else if (!response.readers.isEmpty()) {
                Converter converter = new ReaderInfoConverter();
                List<ReaderInfo> readerInfos = response.readers;
                List<Object> readers = new ArrayList<>();
                if (readerInfos != null) {
                    for (Object item : readerInfos) {
                        readers.add(converter.convert(item));
                    }
                }
                preferences.putOrRemove(preferences.transactionValues, "transactionRegisteredCardReaderTypes", readers);

                // Prefer the reader type that was selected before
                ReaderModel2 selectedType = CardReaderTypeHolder.getInstance().getType();
                Object preferentialTag = null;
                // Example: if the readers hold types A and B and the saved type is B, only B is
                // shown; if none matches, all readers are shown. Each converted item must be a
                // CardReaderTypeToUse or the cast throws.
                for (Object item : readers) {
                    CardReaderTypeToUse reader = (CardReaderTypeToUse) item;
                    if (reader.type == selectedType) {
                        preferentialTag = reader;
                        break;
                    }
                }
                preferences.putOrRemove(preferences.transactionValues, "transactionRegisteredCardReaderTypes", readers);

                context.showItems(preferentialTag != null ? Collections.singletonList(preferentialTag) : readers);
            } else if (!response.serials.isEmpty()) {
                String savedSerialNumber = CardReaderTypeHolder.getInstance().getSerialNumber();
                // With exactly one serial, that reader is passed to showError, saved as the
                // selected reader and bound without asking the user.
                if (response.serials.size() == 1) {
                    String found = response.serials.get(0);
                    Log2.info("///notEmptyConnectedListStrategy %s", found);
                    context.showError(found);
                    preferences.setSelectedCardReader(found);
                    selectReader(found);
                } else {
                    // With several serials and no saved one, the user is offered the serials and
                    // the navigator is not advanced.
                    if (savedSerialNumber == null) {
                        context.showTags(response.serials);
                        return;
                    }

                    // With several serials and a saved serial, the saved one is used whether or
                    // not it appears in the list.
                    context.showError(savedSerialNumber);
                    preferences.putOrRemove(preferences.sessionValues, "selectedCardReader", savedSerialNumber);
                    selectReader(savedSerialNumber);
                }
                ((InterfaceManager) navigator).skipCommand();
            } else if (response.device == null) {
                context.clearItems();
                ((InterfaceManager) navigator).cancel();
            } else {
                preferences.putOrRemove(preferences.transactionValues, "transactionDeviceToUse", response.device);
                TerminalInfo deviceInfo = response.device.getTerminalInfo();
                ReaderModel2 parser = preferences.getTransactionCardReaderType().type;
                // The stored transaction card reader type and the device model select the
                // configuration, so both the stored type and the terminal info must be non-null
                // here.
                ConfigManager.getInstance().loadConfiguration(parser, deviceInfo.model);
                ConfigManager.getInstance().setReaderInformation(parser, deviceInfo.model, deviceInfo.firmwareVersion);
                SerialNumber serial = response.serialInfo;
                if (serial != null) {
                    // The serial, login and password are copied into a new SerialNumber before it
                    // goes into the session values.
                    SerialNumber serialNumber = new SerialNumber(serial.serialNumber, serial.login, serial.password);
                    preferences.putOrRemove(preferences.sessionValues, "cardReaderSerialNumber", serialNumber);
                }
                context.hideKeyboard();
                ((InterfaceManager) navigator).processNext();
            }
        }
    }

    // Binds a reader if none is bound yet, then selects the given reader
    private void selectReader(String serialNumber) {
        Log2.debug("getCardReader");
        // ReaderProvider makes the reader with the installed factory when none is bound yet, and
        // throws when there is no factory either.
        CardReader reader = ReaderProvider.getReader();
        Log2.info("selectReaderFromList");
        reader.selectReader(serialNumber);
    }
}
