/*
 * Report modes whose value strings equal their names. getValue returns that string, and copy
 * returns UNKNOWN for every constant.
 */
package ixrarex.payment;

public enum ReportMode
        implements Copyable, Defaultable {

    UNKNOWN("UNKNOWN"),
    DAILY("DAILY"),
    SHOW("SHOW"),
    SEARCH("SEARCH"),
    SHOW_ALL("SHOW_ALL");

    public String value;

    ReportMode(String value) {
        this.value = value;
    }

    @Override
    public Object copy() {
        return UNKNOWN;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
