/*
 * Mutable holder pairing a TaxRate3 detail with a ProductType.
 */
package ixrarex.payment;

public class OperationInfo {

    public TaxRate3 detail;
    public ProductType operationType;

}
