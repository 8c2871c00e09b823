/*
 * Turns a cashbox response's fiscal document into the printer library's InformationCheckData. The
 * document's top-level tags are split in one pass: a 1059 tag with child tags becomes a map of
 * those children, one per goods line. Every other tag goes into a flat map where a repeated number
 * keeps its last value. The goods maps become Goods objects, and the check is filled from the flat
 * map plus the first goods name.
 */
package ixrarex.payment;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import ru.fenvavo.aisinoprinterlib.dto.Goods;
import ru.fenvavo.aisinoprinterlib.dto.InformationCheckData;
import ru.fenvavo.aisinoprinterlib.enums.TaxRate;

public class InformationCheckMapper implements Converter3 {

    @Override
    public Object convert(Object o) {
        // The argument must be a CashboxResponse or the cast throws ClassCastException.
        return mapCheckData((CashboxResponse)o);
    }

    public InformationCheckData mapCheckData(CashboxResponse resultData) {
        FiscalDocument allAttachments = resultData.getDocument().getFiscalDocument();
        HashMap<Integer, String> hashMap = new HashMap<>();
        LinkedList<Map<Integer, String>> goodsTags = new LinkedList<>();
        for (FiscalTag fiscalTag : allAttachments.getAttachments()) {
            // A 1059 tag without children is stored in the flat map like any other tag.
            if (!fiscalTag.getTag().equals(1059) || fiscalTag.getAttachments() == null) {
                hashMap.put(fiscalTag.getTag(), fiscalTag.getValue());
            } else {
                HashMap<Integer, String> childTags = new HashMap<>();
                for (FiscalTag childTag : fiscalTag.getAttachments()) {
                    childTags.put(childTag.getTag(), childTag.getValue());
                }
                goodsTags.add(childTags);
            }
        }
        LinkedList<Goods> goodsList = new LinkedList<>();
        for (Map<Integer, String> map : goodsTags) {
            // Each goods line needs tags 1079 and 1023, or replaceAll on null throws. Separators
            // are removed before parsing, so "150.00" becomes "15000". Price and discounted price
            // both come from tag 1079.
            goodsList.add(new Goods.Builder()
                    .setName(map.get(1030))
                    .setPrice(Long.valueOf(DialogUtils.parseScaledLong(map.get(1079).replaceAll("[.,]", ""), 0)))
                    .setDiscountedPrice(Long.valueOf(DialogUtils.parseScaledLong(map.get(1079).replaceAll("[.,]", ""), 0)))
                    .setQuantity(Integer.valueOf((int) DialogUtils.parseScaledLong(map.get(1023).replaceAll("[.,]", ""), 0)))
                    .setTaxRate(toTaxRate(map.get(1199)))
                    .build());
        }
        return new InformationCheckData.Builder()
                .setPd(hashMap.get(1077))
                .setName(goodsList.get(0).getName())
                .setInn(hashMap.get(1018))
                .setDocNumber(hashMap.get(1040))
                .build();
    }

    /**
     * Parses the numeric tax tag and matches it against each TaxRate2's rate. Text that fails to
     * parse, including null, is logged and leaves TaxNo; a number that no constant has falls back
     * to Tax18. The chosen constant is then mapped by position, with positions past 4 giving
     * WithoutTax.
     */
    public final TaxRate toTaxRate(String str) {
        TaxRate2 taxRate = TaxRate2.TaxNo;
        try {
            Integer num = Integer.parseInt(str);
            if (num != null) {
                TaxRate2[] values = TaxRate2.values();
                int length = values.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        taxRate = TaxRate2.Tax18;
                        break;
                    }
                    TaxRate2 candidate = values[index];
                    if (candidate.rate == num.intValue()) {
                        taxRate = candidate;
                        break;
                    }
                    index++;
                }
            }
        } catch (Exception e) {
            Log2.error(e);
        }
        // mapped by the declaration order of TaxRate2
        switch (taxRate.ordinal()) {
            case 0:
                return TaxRate.Tax_18;
            case 1:
                return TaxRate.Tax_10;
            case 2:
                return TaxRate.Tax_18_118;
            case 3:
                return TaxRate.Tax_10_110;
            case 4:
                return TaxRate.Tax_0;
            default:
                return TaxRate.WithoutTax;
        }
    }
}
