/*
 * An ApiResult2 that also keeps the name passed to the superclass in its own public field.
 */
package ixrarex.payment;

public class NamedRequest extends ApiResult2 {

    public String name;

    public NamedRequest(AuthResult2 kind, String name, String extra) {
        super(kind, name, extra);
        this.name = name;
    }
}
