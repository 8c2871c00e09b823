package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The terminal configuration's work-flow section: the card applications (AIDs) the terminal
 * supports. Read through Gson, like TerminalConfig2.
 */
public class WorkFlowType {

    @FieldSerialization
    @SerializedName("Aids")
    private List<Aid> aids;

    public List<Aid> getAids() {
        return aids;
    }

    /**
     * One application identifier, as its registered provider id and its extension.
     */
    public static class Aid {

        @FieldSerialization
        @SerializedName("Rid")
        private String rid;

        @FieldSerialization
        @SerializedName("Pix")
        private String pix;

        public String getRid() {
            return rid;
        }

        public String getPix() {
            return pix;
        }
    }
}
