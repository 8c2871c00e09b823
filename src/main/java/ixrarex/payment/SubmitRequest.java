package ixrarex.payment;

import java.util.List;

/**
 * The device's answer to a parameters request: its status, code and message, and on success the
 * reader fields it sent (null on failure).
 */
public class SubmitRequest implements Event {
    public final AuthResult2 result;
    public final String code;
    public final String message;
    public final List<FieldConfig> readers;

    public SubmitRequest(AuthResult2 result, String code, String message, List<FieldConfig> readers) {
        this.result = result;
        this.code = code;
        this.message = message;
        this.readers = readers;
    }
}
