package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The step screen shown once the reader is connected and configured: it asks for the card, with
 * the images of the reader in use.
 */
public class ReceiptFactory implements ConfigCodec {
    public final ReaderModel2 reader;

    public ReceiptFactory(ReaderModel2 reader) {
        this.reader = reader;
    }

    @Override
    public BonusRenderer getWriter() {
        return new ScreenRenderer();
    }

    @Override
    public ConfigurableInstruction read(PanelData data) {
        String header = AppBase.getResourceString(R.string.use_card_instruction_present_card);
        String content = AppBase.getResourceString(R.string.use_card_instruction_how_to_connect_card_present);
        ReaderStyle.Builder builder = new ReaderStyle.Builder(header, content, "");
        builder.iconRes = ReaderStyle.backgroundFor(reader);
        return new ConfigurableInstruction(new SerializableRecord2(), builder.build());
    }
}
