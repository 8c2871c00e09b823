package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Sent to json/GetOrder; the four identifiers are serialized under the listed JSON names.
 */
@SuppressWarnings("unused")
@RequestPath(value = "json/GetOrder")
public class GetOrderRequest
        extends BaseMessage {

    @FieldSerialization
    @SerializedName("TransNum")
    private Integer transNum;

    @FieldSerialization
    @SerializedName("Rgid")
    private Integer rgid;

    @FieldSerialization
    @SerializedName("TransPhoneTime")
    private String transPhoneTime;

    @FieldSerialization
    @SerializedName("OperDayNum")
    private Integer operDayNum;

    /**
     * The triple holds the operational day, transaction number and terminal id in that order, and
     * the phone time as its text. The boxed fields stay null whenever the triple holds no value
     * for them.
     */
    public GetOrderRequest(TripleValue triple) {
        this.transNum = triple.second;
        this.rgid = triple.third;
        this.transPhoneTime = triple.text;
        this.operDayNum = triple.first;
    }
}
