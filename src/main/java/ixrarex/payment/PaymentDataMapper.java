/*
 * Builds a TransactionRequest3 line for one receipt item. Currency code and amount exponent come
 * from the Money given at construction; name, price, quantity and quantity exponent come from the
 * item. Tax rate and product type are translated between parallel enums by ordinal, so each
 * mapping depends on the declaration order of TaxRate2 and ProductType2. A value with no matching
 * case is left null in the request.
 */
package ixrarex.payment;

public class PaymentDataMapper implements ValueMapper {
    public final Money source;

    public PaymentDataMapper(Money source) {
        this.source = source;
    }

    /**
     * Throws ClassCastException if the argument is not a ReceiptItem.
     */
    @Override
    public Object map(Object o) {
        ReceiptItem item = (ReceiptItem) o;

        Integer currency = source.getCurrencyCode();
        TransactionRequest3.Builder builder = new TransactionRequest3.Builder();
        // A null currency code stays null; otherwise it is widened to long, so 643 becomes 643L.
        builder.currencyCode = currency == null ? null : currency.longValue();
        builder.scale = source.getAmountExponent();
        builder.productLabel = item.getName();
        builder.productPrice = item.getPrice();
        // total takes the same value as productPrice; quantity is not applied to it here.
        builder.total = item.getPrice();
        builder.quantity = item.getQuantity();
        // The quantity exponent is widened to long the same way, and null stays null.
        builder.quantityScale = item.getQuantityExponent() == null ? null : item.getQuantityExponent().longValue();

        TaxRate2 rate = item.getTaxRate();
        TaxRate3 pRate = null;
        if (rate != null) {
            // ordinal 0 has no counterpart and stays null
            switch (rate.ordinal()) {
                // Example: the TaxRate2 constant at ordinal 3 becomes Tax_10. Ordinals above 7 hit
                // the default and leave pRate null.
                case 1:
                    pRate = TaxRate3.WithoutTax;
                    break;
                case 2:
                    pRate = TaxRate3.Tax_0;
                    break;
                case 3:
                    pRate = TaxRate3.Tax_10;
                    break;
                case 4:
                    pRate = TaxRate3.Tax_18;
                    break;
                case 5:
                    pRate = TaxRate3.Tax_10_110;
                    break;
                case 6:
                    pRate = TaxRate3.Tax_18_118;
                    break;
                case 7:
                    pRate = TaxRate3.Tax_20;
                    break;
                default:
                    break;
            }
        }
        builder.taxRate = pRate;

        ProductType2 url = item.getAccountingSubject();
        ProductType3 productType = null;
        if (url != null) {
            // ordinal 0 has no counterpart and stays null
            switch (url.ordinal()) {
                // Ordinal 1 becomes PRODUCT and ordinal 13 becomes OTHER; ordinals above 13 leave
                // productType null.
                case 1:
                    productType = ProductType3.PRODUCT;
                    break;
                case 2:
                    productType = ProductType3.EXCISABLE;
                    break;
                case 3:
                    productType = ProductType3.WORK;
                    break;
                case 4:
                    productType = ProductType3.SERVICE;
                    break;
                case 5:
                    productType = ProductType3.BET;
                    break;
                case 6:
                    productType = ProductType3.WIN_BET;
                    break;
                case 7:
                    productType = ProductType3.LOTTERY;
                    break;
                case 8:
                    productType = ProductType3.WIN_LOTTERY;
                    break;
                case 9:
                    productType = ProductType3.GRANTING;
                    break;
                case 10:
                    productType = ProductType3.PREPAYMENT;
                    break;
                case 11:
                    productType = ProductType3.REWARD;
                    break;
                case 12:
                    productType = ProductType3.COMPOUND;
                    break;
                case 13:
                    productType = ProductType3.OTHER;
                    break;
                default:
                    break;
            }
        }
        builder.productType = productType;

        return new TransactionRequest3(builder);
    }
}
