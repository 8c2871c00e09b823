package ixrarex.payment;

import android.widget.AdapterView;
import android.view.View;

/**
 * Sends the printer the user taps in the printers list to the printer source, as the selected item.
 */
public final class PrintCallback implements AdapterView.OnItemClickListener {
    public final ReceiptPrinter printer;
    public final StringLoadTask info;

    public PrintCallback(ReceiptPrinter printer, StringLoadTask info) {
        this.printer = printer;
        this.info = info;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The list shows the holder's items in order, so position indexes them directly.
        String item = (String) info.holder.items.get(position);
        Event2.Builder builder = new Event2.Builder();
        builder.selectedItem = item;
        printer.printerSource.onEvent(builder.build());
    }
}
