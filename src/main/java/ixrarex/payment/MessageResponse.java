package ixrarex.payment;

/**
 * The PIN entry service's answer message as the call returns it (MessageConverter reads it through
 * MessageEntityMapper): its outcome with code, text and details, and the tag value it returns.
 */
public class MessageResponse {
    public final ResultCode2 result;
    public final String code;
    public final String text;
    public final String details;
    public final String kind;
    public final String tag;
    public final String value;
    public final String extras;

    public MessageResponse(ResultCode2 result, String code, String text, String details,
                           String kind, String tag, String value, String extras) {
        this.result = result;
        this.code = code;
        this.text = text;
        this.details = details;
        this.kind = kind;
        this.tag = tag;
        this.value = value;
        this.extras = extras;
    }
}
