/*
 * Immutable holder for one string value set at construction.
 */
package ixrarex.payment;

public final class StringHolder {

    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
