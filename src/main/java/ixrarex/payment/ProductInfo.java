package ixrarex.payment;

/**
 * Product scan result. The second constructor argument is not kept.
 */
public final class ProductInfo extends ScanResult {

    public final String productName;

    public ProductInfo(String productName, String productName2) {
        super(ResultKind.PRODUCT);
        this.productName = productName;
    }

    @Override
    public String getName() {
        return productName;
    }
}
