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
     * The boxed fields stay null whenever the triple holds no value for them.
     */
    public GetOrderRequest(TripleValue triple) {
        this.transNum = triple.transNum;
        this.rgid = triple.rgid;
        this.transPhoneTime = triple.transPhoneTime;
        this.operDayNum = triple.operDayNum;
    }
}
