/*
 * Builds the close-day request sent to the json/CloseDay path from one shift's session, terminal
 * and counter data.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

@RequestPath("json/CloseDay")
public class CloseDayRequest extends BaseMessage {

    @FieldSerialization
    private SessionInfo merchant;
    @FieldSerialization
    private CardInfo terminal;
    @FieldSerialization
    @SerializedName("OperDayNum")
    public Integer operDayNum;
    @FieldSerialization
    @SerializedName("TransNum")
    public Integer transNum;

    public CloseDayRequest(ShiftCloseData shift) {
        // The shift's session id and key become the merchant block of the request.
        merchant = new SessionInfo(shift.sessionId, shift.sessionKey);
        // The terminal block carries only the terminal id and the device's current timezone
        // offset; its two middle values are null.
        terminal = new CardInfo(shift.terminalId, null, null, HexUtils2.currentTimezoneOffset());
        // The operation-day and transaction counters are copied unchanged and serialized as
        // OperDayNum and TransNum.
        operDayNum = shift.operDayNum;
        transNum = shift.transNum;
        // Sent with a web socket session open, on which the results arrive.
        useWebSocket = true;
    }
}
