package ixrarex.payment;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Builds the printer-selection list item: an instruction panel plus the given printers.
 * ReceiptPrinter binds that item to its view.
 */
public class FiscalPrinterFactory implements ResultProcessor {
    public final Listener4 printerSource;

    public FiscalPrinterFactory(Listener4 printerSource) {
        this.printerSource = printerSource;
    }

    @Override
    public PrinterController getMetadata() {
        return new ReceiptPrinter(printerSource);
    }

    @Override
    public ListItem convert(PanelData source) {
        List items = source.readers;
        ReaderModel2 state = source.readerType;
        String title = AppStrings.get(R.string.show_fiscal_printers_list_instruction_printer_connection);
        String text = AppStrings.get(R.string.show_fiscal_printers_list_instruction_choose_device_from_list);
        InfoPanel.Builder panelBuilder = new InfoPanel.Builder(title, text, "");
        // The panel's extra part follows the current screen state.
        panelBuilder.extra = InfoPanel.extraFor(state);
        InfoPanel panel = panelBuilder.build();
        ParamsHolder2 holder = new ParamsHolder2.Builder<>(items).build();
        return new StringLoadTask(holder, panel);
    }
}
