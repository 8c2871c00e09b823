/*
 * Holds null at index 0, then PRODUCT, SERVICE, PREPAYMENT, COMPOUND and OTHER at indexes 1 to 5.
 */
package ixrarex.payment;

import java.util.ArrayList;

public class ServiceTypeList extends ArrayList<ProductType> {
    public ServiceTypeList(SubjectSpinnerBinder binder) {
        add(null);
        add(ProductType.PRODUCT);
        add(ProductType.SERVICE);
        add(ProductType.PREPAYMENT);
        add(ProductType.COMPOUND);
        add(ProductType.OTHER);
    }
}
