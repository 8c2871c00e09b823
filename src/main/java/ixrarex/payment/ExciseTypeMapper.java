/*
 * Maps each ProductType to a ProductType3 by the position of the source constant, not by its name.
 */
package ixrarex.payment;

public class ExciseTypeMapper extends BaseMapper<ProductType, ProductType3> {

    @Override
    public Object convert(Object type) {
        // Ordinals 1 through 12 each pick a specific target, while ordinal 0 and anything past 12
        // fall to PRODUCT; for example, ordinal 4 yields BET. Reordering ProductType's constants
        // changes the mapping without any error, and a null type throws NullPointerException.
        switch (((ProductType) type).ordinal()) {
            case 1:
                return ProductType3.EXCISABLE;
            case 2:
                return ProductType3.WORK;
            case 3:
                return ProductType3.SERVICE;
            case 4:
                return ProductType3.BET;
            case 5:
                return ProductType3.WIN_BET;
            case 6:
                return ProductType3.LOTTERY;
            case 7:
                return ProductType3.WIN_LOTTERY;
            case 8:
                return ProductType3.GRANTING;
            case 9:
                return ProductType3.PREPAYMENT;
            case 10:
                return ProductType3.REWARD;
            case 11:
                return ProductType3.COMPOUND;
            case 12:
                return ProductType3.OTHER;
            default:
                return ProductType3.PRODUCT;
        }
    }
}
