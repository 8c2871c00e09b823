/*
 * Gson-mapped session reply holding a session id, print count, fiscal document, result code and
 * message; only the document, result and message have getters.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class SessionResponse {

    @SerializedName("sessionId")
    @FieldSerialization
    private String sessionId;

    /**
     * The JSON key print maps to printCount, which only toString reads.
     */
    @SerializedName("print")
    @FieldSerialization
    private Integer printCount;

    @SerializedName("data")
    @FieldSerialization
    private FiscalDocument data;

    @SerializedName("result")
    @FieldSerialization
    private Integer result;

    @SerializedName("message")
    @FieldSerialization
    private TransactionResult3 message;

    public FiscalDocument getFiscalDocument() {
        return data;
    }

    public TransactionResult3 getMessage() {
        return message;
    }

    public Integer getResult() {
        return result;
    }

    /**
     * The message field is left out. When data is null the output shows null; otherwise data's own
     * toString is used.
     */
    @Override
    public String toString() {
        String dataString = null;
        if (data != null) {
            dataString = data.toString();
        }

        StringBuilder sb =
                new StringBuilder();

        sb.append("sessionId: ")
                .append(sessionId)
                .append(", print: ")
                .append(printCount)
                .append(", data: ")
                .append(dataString)
                .append(", result: ")
                .append(result);

        return sb.toString();
    }
}
