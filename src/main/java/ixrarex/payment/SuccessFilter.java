/*
 * Predicate that passes only StatusResponse objects whose status is SUCCESS; an object of another
 * type throws ClassCastException.
 */
package ixrarex.payment;

public final class SuccessFilter implements Predicate {
    public static final SuccessFilter INSTANCE = new SuccessFilter();

    @Override
    public final boolean test(Object o) {
        return ((StatusResponse) o).status == ResultStatus.SUCCESS;
    }
}
