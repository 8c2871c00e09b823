package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The step screen shown while the terminal exchanges data with the processing center: one line of
 * text and the reader's icon.
 */
public class ConfirmationFactory implements ConfigCodec {
    @Override
    public BonusRenderer getWriter() {
        return new ScreenRenderer();
    }

    @Override
    public ConfigurableInstruction read(PanelData data) {
        ReaderModel2 readerType = data.readerType;
        String text = AppBase.getResourceString(R.string.base_activity_connectig_to_processing_center);
        ReaderStyle.Builder builder = new ReaderStyle.Builder(text, "", "");
        builder.iconRes = ReaderStyle.backgroundFor(readerType);
        return new ConfigurableInstruction(new SerializableRecord2(), builder.build());
    }
}
