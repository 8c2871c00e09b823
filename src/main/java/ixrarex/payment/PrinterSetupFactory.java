package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The step screen for setting up the fiscal printer: the printer connection instructions, drawn
 * by a CardReaderBinder that reports to the listener.
 */
public class PrinterSetupFactory implements ConfigCodec {
    public final Listener4 listener;

    public PrinterSetupFactory(Listener4 listener) {
        this.listener = listener;
    }

    @Override
    public BonusRenderer getWriter() {
        return new CardReaderBinder(listener);
    }

    @Override
    public InstructionScreenConfig read(PanelData data) {
        ReaderModel2 readerType = data.readerType;
        ReaderStyle.Builder builder = new ReaderStyle.Builder(
                AppBase.getResourceString(R.string.show_fiscal_printers_list_instruction_printer_connection),
                AppBase.getResourceString(R.string.show_fiscal_printers_list_instruction_choose_device_from_list),
                "");
        builder.iconRes = ReaderStyle.backgroundFor(readerType);
        ParamsHolder2 holder = new ParamsHolder2.Builder<>(null).build();
        return new InstructionScreenConfig(holder, builder.build());
    }
}
