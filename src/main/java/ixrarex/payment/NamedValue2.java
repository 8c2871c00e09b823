/*
 * Holder for a single name, exposed through a public final field.
 */
package ixrarex.payment;

public class NamedValue2 implements NamedContract {
    public final String name;

    public NamedValue2(String value, String name) {
        this.name = name;
    }
}
