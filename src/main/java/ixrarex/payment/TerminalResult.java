package ixrarex.payment;

/**
 * The outcome of a terminal's RTP request: its status, the server's result code and text, and the
 * response itself (null when the request failed with an exception).
 */
public class TerminalResult extends BaseRequest<RtpResponse> {
    public TerminalResult(AuthResult2 kind, String resultCode, String resultText, RtpResponse response) {
        // The base constructor takes the data before the text, so the arguments are reordered
        // here.
        super(kind, resultCode, response, resultText);
    }
}
