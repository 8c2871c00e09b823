/*
 * Turns request items into GoodsData entries in the same order. Each entry gets a price from
 * DialogUtils.toDecimal of amount and scale, plus the product label and the quantity as an int. A
 * null or empty input gives an empty list.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

import test.librarywrapper.data.GoodsData;

public class GoodsListConverter implements Converter3<List<TransactionRequest3>, List<GoodsData>> {
    @Override
    public List<GoodsData> convert(final List<TransactionRequest3> request) {
        final List<GoodsData> items = new ArrayList<>();
        if (null != request && 0 < request.size()) {
            for (TransactionRequest3 item : request) {
                final double price = DialogUtils.toDecimal(item.amount, item.scale);
                items.add(new GoodsData(price, item.productLabel, item.quantity.intValue()));
            }
        }
        return items;
    }
}
