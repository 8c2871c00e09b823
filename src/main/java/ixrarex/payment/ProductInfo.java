/*
 * A parsed result of type PRODUCT whose display text is the product name; only the first
 * constructor argument is kept.
 */
package ixrarex.payment;

public final class ProductInfo extends ParsedResult {

    public final String productName;

    public ProductInfo(String productName, String productName2) {
        super(ParsedResultType.PRODUCT);
        this.productName = productName;
    }

    @Override
    public String getDisplayResult() {
        return productName;
    }
}
