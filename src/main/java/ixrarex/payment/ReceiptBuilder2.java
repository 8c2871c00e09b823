/*
 * Builds a fixed sample operation request: RUB currency, a merchant block, two cart items, a cart
 * total, a REVERSAL operation type, and fixed order, account, reference and description values.
 * Every value is a literal, so each call yields a request with the same content.
 */
package ixrarex.payment;

import java.util.ArrayList;

public class ReceiptBuilder2 {

    public OperationRequest build() {
        OperationRequest.Builder builder = new OperationRequest.Builder();
        builder.currency = "RUB";
        Config2.Builder builder2 = new Config2.Builder();
        builder2.hint = "проспект Примерный, Примерск";
        builder2.tag = "1732056";
        builder2.extra = "123456489123";
        builder2.label = "Example Trading Company";
        // The merchant block carries fixed hint, tag, extra and label strings.
        builder.merchant = builder2.build();

        ArrayList<TransactionRequest3> nomenclature = new ArrayList<>();

        {
            // Each item has price and amount 55000, quantity 1, no discount, tax rate Tax_0 and
            // product type PRODUCT; the second block differs only in name.
            TransactionRequest3.Builder builder3 = new TransactionRequest3.Builder();
            builder3.name = "Принтер";
            builder3.price = 55000L;
            builder3.amount = 55000;
            builder3.discount = 0L;
            builder3.quantity = 1;
            builder3.taxRate = TaxRate3.Tax_0;
            builder3.productType = ProductType3.PRODUCT;

            TransactionRequest3 nomenclEntry = new TransactionRequest3(builder3);

            nomenclature.add(nomenclEntry);
        }

        {
            TransactionRequest3.Builder builder4 = new TransactionRequest3.Builder();
            builder4.name = "Samsung Galaxy S8";
            builder4.price = 55000L;
            builder4.amount = 55000;
            builder4.discount = 0L;
            builder4.quantity = 1;
            builder4.taxRate = TaxRate3.Tax_0;
            builder4.productType = ProductType3.PRODUCT;

            nomenclature.add(new TransactionRequest3(builder4));

        }

        // 110000 is the sum of the two item amounts, 55000 + 55000.
        builder.cart = new RawTransaction(nomenclature, 110000, 0, 0, 643, TaxationType.Patent);

        builder.operationType = TransactionType4.REVERSAL;
        builder.orderNumber = "295";
        builder.accountNumber = "0000000000";
        builder.referenceNumber = "00000000000000000";
        builder.description = "Goods";
        builder.additionalData = "0";

        return builder.build();
    }
}
