package ixrarex.payment;

/**
 * The outcome of a terminal's RTP request: its status, the server's result code and text, and the
 * response itself (null when the request failed with an exception).
 */
public class TerminalResult extends BaseRequest<RtpResponse> {
    public TerminalResult(AuthResult2 kind, String resultCode, String resultText, RtpResponse response) {
        // The base constructor takes the text before the data and the code last.
        super(kind, resultText, response, resultCode);
    }
}
