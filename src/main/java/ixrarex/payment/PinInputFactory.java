/*
 * Supplies the PIN-entry screen. read builds a ReaderStyle from the title and header string
 * resources, an empty third text and an icon chosen for the request's reader type, and pairs it
 * with a new SerializableRecord2. getWriter returns a new ScreenRenderer on each call.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class PinInputFactory implements ConfigCodec {
    @Override
    public BonusRenderer getWriter() {
        return new ScreenRenderer();
    }

    @Override
    public ConfigurableInstruction read(PanelData request) {
        ReaderModel2 cardReaderType = request.readerType;
        String resourceString = AppBase.getResourceString(R.string.pin_input_instruction_title);
        String resourceString2 = AppBase.getResourceString(R.string.pin_input_instruction_header);
        ReaderStyle.Builder builder = new ReaderStyle.Builder(resourceString, resourceString2, "");
        builder.iconRes = ReaderStyle.backgroundFor(cardReaderType);
        ReaderStyle build = builder.build();
        return new ConfigurableInstruction(new SerializableRecord2(), build);
    }
}
