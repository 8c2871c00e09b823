/*
 * Lists three result kinds; each carries a string equal to its own name, and getValue returns it.
 */
package ixrarex.payment;

public enum ResultType3 implements Copyable, Defaultable {

    LIST("LIST"),
    TOTAL_RESULTS("TOTAL_RESULTS"),
    LIST_AND_TOTAL_RESULTS("LIST_AND_TOTAL_RESULTS");

    public final String value;

    @Override
    public Object getValue() {
        return this.value;
    }

    ResultType3(final String value) {
        this.value = value;
    }

    @Override
    public Object copy() {
        return null;
    }
}
