/*
 * Terminal description read from the serialized fields Type, Id, Terminal and SerialNumber.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class TerminalInfo3 {


    @FieldSerialization
    @SerializedName("Type")
    private String type;

    @FieldSerialization
    @SerializedName("Id")
    private String terminalId;

    @FieldSerialization
    @SerializedName("Terminal")
    private String terminal;

    @FieldSerialization
    @SerializedName("SerialNumber")
    private String serialNumber;

    public ReaderModel2 getTerminalType() {
        // The type code is converted to a ReaderModel2 through fromCode on every call; the result
        // is not cached.
        return ReaderModel2.fromCode(type);
    }

}
