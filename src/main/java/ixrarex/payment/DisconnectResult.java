package ixrarex.payment;

/**
 * The outcome of the card reader's disconnect: SUCCESSFUL, or WITH_ERROR with the error that
 * forced it.
 */
public class DisconnectResult extends ApiResult2 {
    public final CardData5 error;

    public DisconnectResult(AuthResult2 kind, CardData5 error) {
        super(kind, (String) null, (String) null);
        this.error = error;
    }
}
