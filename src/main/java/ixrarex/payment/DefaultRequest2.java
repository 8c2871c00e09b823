/*
 * Builds an ApiResult2 that carries only a result kind, with both strings null.
 */
package ixrarex.payment;

public class DefaultRequest2 extends ApiResult2 {
    public DefaultRequest2(AuthResult2 resultKind, String str) {
        super(resultKind, (String) null, (String) null);
    }
}
