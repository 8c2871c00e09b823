package ixrarex.payment;

import java.util.Map;

/**
 * Stores into each screen data part (an EntryCollector entry) the value holder the operation
 * holds under the part's name (TransactionResponse2.valueHolders).
 */
public class ScreenDataFiller implements ChainableConsumer<Map.Entry<String, ScreenData>> {

    public final ParserFactory converter;
    public final TransactionResponse2 settings;

    public ScreenDataFiller(ParserFactory converter, TransactionResponse2 settings) {
        this.converter = converter;
        this.settings = settings;
    }

    @Override
    public void accept(Map.Entry<String, ScreenData> entry) {
        entry.getValue().set(entry.getKey(), settings.valueHolders.entries.get(entry.getKey()));
    }
}
