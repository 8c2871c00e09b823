package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FiscalDocument {
    @SerializedName("docName")
    @FieldSerialization
    private String docName;

    @SerializedName("moneyType")
    @FieldSerialization
    private Integer moneyType;

    /**
     * Sum has no setter in this class, so it stays null unless filled by deserialization.
     */
    @SerializedName("sum")
    @FieldSerialization
    private Integer sum;

    @SerializedName("type")
    @FieldSerialization
    private Integer type;

    /**
     * The JSON key is "fiscprops", not the field name.
     */
    @SerializedName("fiscprops")
    @FieldSerialization
    private List<FiscalTag> attachments;

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setAttachments(List<FiscalTag> attachments) {
        this.attachments = attachments;
    }

    public void setMoneyType(Integer moneyType) {
        this.moneyType = moneyType;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder attachmentsStr = new StringBuilder();

        // A null or empty list prints nothing after the header; otherwise each tag gets its own
        // tab-indented line.
        if (attachments != null && !attachments.isEmpty()) {
            for (FiscalTag attachment : attachments) {
                attachmentsStr.append("\t").append(attachment.toString()).append("\n");
            }
        }

        return "docName: " + docName +
                ", moneyType: " + moneyType +
                ", sum: " + sum +
                ", type: " + type +
                ", attachments: " + "\n" +
                attachmentsStr.toString();
    }
}
