/*
 * Binds a StringLoadTask item to a layout. The readers list gets an adapter over the holder's
 * items and a PrintCallback for this printer and item. The information panel is filled from the
 * same holder and panel.
 */
package ixrarex.payment;

public class ReceiptPrinter implements PrinterController {
    public final Listener4 printerSource;

    public ReceiptPrinter(Listener4 printerSource) {
        this.printerSource = printerSource;
    }

    @Override
    public void bind(LayoutFragment view, ListItem item) {
        StringLoadTask info = (StringLoadTask) item;
        PrintCallback printCallback = new PrintCallback(this, info);
        ReadersListAdapter2 adapter = new ReadersListAdapter2(view.getContext(), info.holder.items);
        DialogUtils.setupReadersList(view, adapter, printCallback);
        DialogUtils.bindInformationPanel(view, new StringListLoader(info.holder, info.panel));
    }
}
