/*
 * Immutable outcome of an operation: a SUCCESS or ERROR status with code, text and details, plus
 * optional raw tag fields.
 */
package ixrarex.payment;

public class ResultInfo {
    public enum Status2 {
        SUCCESS,
        ERROR;
    }

    public final Status2 status;
    public final String code;
    public final String text;
    public final String details;
    /** A returned tag value (RequestConverter2 makes a TagValue of it): its kind as sent, tag, value and extras. */
    public final String rawParams;
    public final String tag;
    public final String value;
    public final String extras;

    /**
     * The short form leaves rawParams, tag, value and extras all null.
     */
    public ResultInfo(Status2 status, String code, String text, String details) {
        this(status, code, text, details, null, null, null, null);
    }

    public ResultInfo(Status2 status, String code, String text, String details,
                      String rawParams, String tag, String value, String extras) {
        this.status = status;
        this.code = code;
        this.text = text;
        this.details = details;
        this.rawParams = rawParams;
        this.tag = tag;
        this.value = value;
        this.extras = extras;
    }
}
