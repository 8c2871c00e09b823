/*
 * Builds the reader-list screen model from panel data. Two resource strings become the header and
 * subtitle of a ReaderStyle, and its icon depends on the selected reader type. The style is
 * returned with the readers wrapped in a ParamsHolder2 inside a TimedRequestHandler. getWriter
 * returns a ReaderListBonusRenderer that shares this provider's Listener4.
 */
package ixrarex.payment;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class CardReaderProvider implements ConfigCodec {

    public final Listener4 provider;

    public CardReaderProvider(Listener4 provider) {
        this.provider = provider;
    }

    @Override
    public BonusRenderer getWriter() {
        return new ReaderListBonusRenderer(provider);
    }

    @Override
    public BonusScreenModel read(PanelData data) {
        List readers = data.readers;
        ReaderModel2 selectedType = data.readerType;

        String header = AppBase.getResourceString(R.string.show_card_reader_list_instruction_device_connection);
        String subtitle = AppBase.getResourceString(R.string.show_card_reader_list_instruction_choose_device_type);

        ReaderStyle.Builder styleBuilder = new ReaderStyle.Builder(header, subtitle, "");
        // The icon must be set on the builder before build, because the built style carries only
        // what the builder held at that point.
        styleBuilder.iconRes = ReaderStyle.backgroundFor(selectedType);

        ReaderStyle style = styleBuilder.build();

        // The readers list goes into the holder as it came; a null or empty list is not checked
        // here.
        ParamsHolder2 holder2 = new ParamsHolder2.Builder<>(readers).build();

        return new TimedRequestHandler(holder2, style);

    }

}
