/*
 * Immutable token record holding name, type and value. The shortName argument is not stored.
 */
package ixrarex.payment;

public class TokenHolder2 {
    public final String name;
    public final String type;
    public final String value;

    public TokenHolder2(String shortName, String name, String value, String type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }
}
