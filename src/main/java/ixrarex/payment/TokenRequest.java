/*
 * Extends Notification2 with an ItemList handler and passes the result, token and code to the
 * superclass unchanged.
 */
package ixrarex.payment;

public class TokenRequest extends Notification2 {

    public ItemList handler;

    public TokenRequest(AuthResult2 result,
                        String token2,
                        String code,
                        ItemList handler) {
        super(result, token2, code);
        this.handler = handler;
    }
}
