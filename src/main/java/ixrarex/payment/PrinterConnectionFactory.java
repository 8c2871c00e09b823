/*
 * Builds the instruction screen for printer connection: read takes two resource strings and an
 * empty third text, picks the icon from the reader type and pairs the style with an empty
 * ParamsHolder2. getWriter returns a new CardReaderBinder over the same repository on every call.
 */
package ixrarex.payment;

import java.util.Objects;

import ru.fenvavo.softpos.alfaru.R;

public class PrinterConnectionFactory implements ConfigCodec {
    public final Listener4 printerRepository;

    public PrinterConnectionFactory(Listener4 printerRepository) {
        this.printerRepository = printerRepository;
    }

    @Override
    public InstructionScreenConfig read(final PanelData bundleParams) {
        // A null bundle throws NullPointerException here, before any resource string is read.
        ReaderModel2 readerType = Objects.requireNonNull(bundleParams).readerType;
        ReaderStyle.Builder style = new ReaderStyle.Builder(
                AppBase.getResourceString(R.string.show_application_identifier_list_instruction_printer_connection),
                AppBase.getResourceString(R.string.choose_application_identifier_from_list),
                "");
        style.iconRes = ReaderStyle.backgroundFor(readerType);
        ReaderStyle style1 = style.build();
        ParamsHolder2 holder = new ParamsHolder2.Builder<>(null).build();
        return new InstructionScreenConfig(holder, style1);
    }

    @Override
    public BonusRenderer getWriter() {
        return new CardReaderBinder(printerRepository);
    }
}
