/*
 * Converts a RawTransaction into the printer library's ProductsAndTransactionData. Each item
 * becomes a Goods entry with a fallback-chosen name and discounted price. The transaction's
 * discount type, totals, tax system and currency are set on the builder. A null input returns null
 * instead of an empty product list.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.aisinoprinterlib.dto.Goods;
import ru.fenvavo.aisinoprinterlib.dto.data.ProductsAndTransactionData;
import ru.fenvavo.aisinoprinterlib.enums.CurrencyCode;

public class ProductsMapper implements Mapper<RawTransaction, ProductsAndTransactionData> {
    @Override
    public ProductsAndTransactionData map(RawTransaction requestData) {
        List<Goods> products = new ArrayList<>();
        if (requestData != null) {
            // items must be non-null here, or the loop throws NullPointerException.
            for (TransactionRequest3 productRequest : requestData.items) {
                // The candidates are product label, then short name, then description, tried in
                // that order through firstMatchingValue, with the empty default as the last
                // resort.
                final String name = DialogUtils.firstMatchingValue(
                        "",
                        () -> productRequest.productLabel,
                        () -> productRequest.shortName,
                        () -> productRequest.description
                );
                // Tries discountedPrice before discountedTotal, with 0L as the default. The result
                // is unboxed into a long, so it must not be null.
                long discountedPrice = DialogUtils.firstMatchingValue(
                        0L,
                        () -> productRequest.discountedPrice,
                        () -> productRequest.discountedTotal
                );
                products.add(
                        new Goods.Builder()
                                .setName(name)
                                .setPrice(productRequest.productPrice)
                                .setDiscountedPrice(discountedPrice)
                                .setQuantity(productRequest.quantity)
                                .setQuantityExponent(productRequest.quantityScale.intValue())
                                .setAccountingSubject(new AccountingSubjectMapper().map(productRequest.productType))
                                .setTaxRate(new TaxRateConverter().convert(productRequest.taxRate))
                                .build()
                );
            }

            return new ProductsAndTransactionData.Builder(products)
                    .discountType(requestData.discountType)
                    .totalAmount(requestData.totalAmount)
                    .totalDiscount(requestData.totalDiscount)
                    .taxSystem(new TaxSystemMapper().map(requestData.taxSystem))
                    .setCurrencyCode(CurrencyCode.getEnumCode(String.valueOf(requestData.currencyCode)))
                    .build();
        }
        return null;
    }
}
