/*
 * An ApiResult2 of the given kind whose two text values are passed up as null.
 */
package ixrarex.payment;

public class ProtocolException3 extends ApiResult2 {

    public ProtocolException3(AuthResult2 kind, String message) {
        super(kind, (String)null, (String)null);
    }
}
