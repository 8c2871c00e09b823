package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.wangposprinterlibrary.dto.GoodsData;
import ru.fenvavo.wangposprinterlibrary.enums.DiscountType;

/**
 * Конвертация списка {@link TransactionRequest3} в список {@link GoodsData}
 * @see GoodsData
 */
public class GoodsListConverter2 implements Converter3<List<TransactionRequest3>, List<GoodsData>> {

    @Override
    public List<GoodsData> convert(List<TransactionRequest3> source) {
        ArrayList<GoodsData> result = new ArrayList<>();

        // Null or empty input gives an empty mutable list, never null.
        if (source == null || source.size() == 0)
            return result;

        for (TransactionRequest3 item : source) {
            long subParts = item.pageNumber;
            int quantity = item.quantity.intValue();
            int code = item.code;
            TaxRate3 taxRate3 = item.taxRate;
            // A null tax rate or WithoutTax becomes 0.
            long taxRate = taxRate3 != null && taxRate3 != TaxRate3.WithoutTax ? taxRate3.code : 0;
            long price = item.productPrice;
            String name = item.productLabel;
            // The discount type is always Percent.
            result.add(new GoodsData(subParts, quantity, code, taxRate, price, name, DiscountType.Percent));
        }

        return result;
    }
}
