/*
 * Pairs a reader with its renderer for the card-reader selection screen. read turns PanelData into
 * a StringListLoader that holds the reader list and a styled instruction panel, and getWriter
 * returns a DeviceListController that renders exactly that shape with the same Listener4.
 */
package ixrarex.payment;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class CardReaderListFactory implements ConfigCodec {

    public final Listener4 dependencies;

    public CardReaderListFactory(Listener4 presenterDependencies) {
        this.dependencies = presenterDependencies;
    }

    @Override
    public BonusRenderer getWriter() {
        return new DeviceListController(dependencies);
    }

    @Override
    public BonusScreenModel read(PanelData input) {
        List devicesFetcher = input.readers;
        ReaderModel2 cardReaderType = input.readerType;
        String title = AppBase.getResourceString(R.string.show_card_reader_list_instruction_device_connection);
        String description = AppBase.getResourceString(R.string.show_card_reader_list_instruction_choose_device_from_list);

        ReaderStyle.Builder builder = new ReaderStyle.Builder(title, description, "");
        // The icon is picked from the reader type, and the third builder text is left empty.
        builder.iconRes = ReaderStyle.backgroundFor(cardReaderType);

        ReaderStyle readerStyle = builder.build();
        ParamsHolder2 params = new ParamsHolder2.Builder<>(devicesFetcher).build();
        return new StringListLoader(params, readerStyle);
    }

}
