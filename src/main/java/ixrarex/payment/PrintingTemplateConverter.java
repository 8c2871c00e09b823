/*
 * Builds a PrintingTemplate from an ItemList3, or returns null for a null list. The items are
 * copied into a new list, and each item's input method type ordinal picks its converter: 0
 * barcode, 1 QR code, 2 string field, 3 image. Each converted part is appended to the builder in
 * the list's order, so the template keeps the items' sequence. A fresh converter is made for each
 * item.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.aisinoprinterlib.template.BaseCheckObject;
import ru.fenvavo.aisinoprinterlib.template.PrintingTemplate;

public class PrintingTemplateConverter implements Converter3<ItemList3, PrintingTemplate> {
    @Override
    public PrintingTemplate convert(ItemList3 itemList3) {
        if (itemList3 == null) {
            return null;
        }
        PrintingTemplate.Builder builder = new PrintingTemplate.Builder();
        List<BaseSymbology> printingItems = new ArrayList<>(itemList3.items);

        for (BaseSymbology printingItem : printingItems) {
            BaseCheckObject checkPart = null;
            switch (printingItem.getInputMethodType().ordinal()) {
                case 0:
                    BarcodeCheckConverter converter = new BarcodeCheckConverter(); checkPart = converter.convert((BarcodeSymbology) printingItem);
                    break;
                case 1:
                    QrCheckMapper mapper = new QrCheckMapper(); checkPart = mapper.convert((QrCodeType) printingItem);
                    break;
                case 2:
                    StringFieldConverter converter1 = new StringFieldConverter(); checkPart = converter1.convert((StringFieldType) printingItem);
                    break;
                case 3:
                    ImageContentConverter converter2 = new ImageContentConverter(); checkPart = converter2.convert((ImageContent) printingItem);
                    break;
            }
            builder.append(checkPart);
        }
        return builder.build();
    }
}
