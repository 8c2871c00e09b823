package ixrarex.payment;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Builds the printer-selection list item and the controller that binds it. convert packs the
 * panel's readers list, a title, instruction text and a reader-type icon into a StringLoadTask.
 * getMetadata returns a ReceiptPrinter that shares the same printerSource.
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
        String title = AppBase.getResourceString(R.string.show_fiscal_printers_list_instruction_printer_connection);
        String text = AppBase.getResourceString(R.string.show_fiscal_printers_list_instruction_choose_device_from_list);
        ReaderStyle.Builder panelBuilder = new ReaderStyle.Builder(title, text, "");
        // The panel's icon follows the reader type.
        panelBuilder.iconRes = ReaderStyle.backgroundFor(state);
        ReaderStyle panel = panelBuilder.build();
        // The readers list is wrapped unchanged in a ParamsHolder2, and ReceiptPrinter later reads
        // it back as holder.items.
        ParamsHolder2 holder = new ParamsHolder2.Builder<>(items).build();
        return new StringLoadTask(holder, panel);
    }
}
