package ixrarex.payment;

/**
 * The outcome of an activation request: its kind, the server's code and message, and the
 * terminal configuration the server sent back (null when the request failed with an exception).
 */
public class ActivationResult {

    public final AuthResult2 status;
    public final String code;
    public final String message;
    public final TerminalConfig2 response;

    public ActivationResult(AuthResult2 status, String code, String message, TerminalConfig2 response) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.response = response;
    }
}
