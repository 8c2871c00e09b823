/*
 * Response body that carries a shift's operation-day number (OperDayNum) and its transaction
 * number (TransNum).
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ShiftStatus extends SessionBase {

    @FieldSerialization
    @SerializedName("OperDayNum")
    private Integer operDayNum;
    @FieldSerialization
    @SerializedName("TransNum")
    private Integer transNum;
}
