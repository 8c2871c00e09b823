package ixrarex.payment;

import java.util.Map;

/**
 * Keeps the screen data parts (EntryCollector's entries) that the operation's value holders
 * (TransactionResponse2.valueHolders) hold a value for, under the part's name.
 */
public class ParamsConsumer implements ValuePredicate<Map.Entry<String, ScreenData>> {

    public final ParserFactory converter;
    public final TransactionResponse2 settings;

    public ParamsConsumer(ParserFactory converter, TransactionResponse2 settings) {
        this.converter = converter;
        this.settings = settings;
    }

    @Override
    public boolean test(Map.Entry<String, ScreenData> entry) {
        ConfigHolder3 holders = settings.valueHolders;
        return holders != null && holders.entries != null && holders.entries.get(entry.getKey()) != null;
    }
}
