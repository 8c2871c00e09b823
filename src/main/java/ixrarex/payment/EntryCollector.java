package ixrarex.payment;

import java.util.LinkedHashMap;

/**
 * The parts of a card read's screen data that value holders may fill, by part name, each with
 * the screen data it is stored into; TransactionPresenter2 keeps those a holder exists for
 * (ParamsConsumer) and stores them (ScreenDataFiller).
 */
public class EntryCollector extends LinkedHashMap<String, ScreenData> {

    public final ParserFactory converter;

    public EntryCollector(ParserFactory converter, ScreenData screenData) {
        this.converter = converter;
        put("params", screenData);
        put("errors", screenData);
        put("extras", screenData);
    }
}
