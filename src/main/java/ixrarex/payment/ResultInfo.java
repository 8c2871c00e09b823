package ixrarex.payment;

/**
 * Immutable outcome: SUCCESS or ERROR, plus code, text and details strings.
 */
public class ResultInfo {
    public enum Status2 {
        SUCCESS,
        ERROR;
    }

    public final Status2 status;
    public final String code;
    public final String text;
    public final String details;

    public ResultInfo(Status2 status, String code, String text, String details) {
        this.status = status;
        this.code = code;
        this.text = text;
        this.details = details;
    }
}
