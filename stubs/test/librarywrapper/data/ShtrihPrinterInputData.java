// Stand-in for the Shtrih fiscal printer wrapper (test.librarywrapper): one receipt to register.
package test.librarywrapper.data;

import java.util.ArrayList;
import java.util.List;

import test.librarywrapper.enums.PrinterOperationType;

public class ShtrihPrinterInputData {
    public final PrinterOperationType operationType;
    public final List<GoodsData> goods;
    public final boolean cash;
    /** Tax system code, or null for the printer's default. */
    public final String tax;
    public final ReceiptInformation receiptInformation;

    public ShtrihPrinterInputData(PrinterOperationType operationType, List<GoodsData> goods, boolean cash,
                                  String tax, ReceiptInformation receiptInformation) {
        this.operationType = operationType;
        this.goods = goods == null ? new ArrayList<GoodsData>() : goods;
        this.cash = cash;
        this.tax = tax;
        this.receiptInformation = receiptInformation;
    }
}
