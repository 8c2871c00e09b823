/*
 * Passes a kind, a code and a message unchanged to ApiResult2.
 */
package ixrarex.payment;

public class CommandWithArgs extends ApiResult2 {
    public CommandWithArgs(AuthResult2 kind, String code, String message) {
        super(kind, code, message);
    }
}
