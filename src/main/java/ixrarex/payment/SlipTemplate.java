package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The slip template asset: sections, each with the condition it is printed under and the elements
 * it prints in order.
 */
public class SlipTemplate {

    @SerializedName("sections")
    @FieldSerialization
    private List<Section> sections;

    public List<Section> getSections() {
        return sections;
    }

    public static class Section {
        @SerializedName("condition")
        @FieldSerialization
        private Condition condition;

        @SerializedName("elements")
        @FieldSerialization
        private List<ReceiptElement> elements;

        public Condition getCondition() {
            return condition;
        }

        public List<ReceiptElement> getElements() {
            return elements;
        }
    }

    /** A list left out (or empty) accepts any value. */
    public static class Condition {
        @SerializedName("transactionTypes")
        @FieldSerialization
        public List<CardOperationType> transactionTypes;

        @SerializedName("transactionStatuses")
        @FieldSerialization
        public List<ApprovalStatus> transactionStatuses;

        @SerializedName("slipTypes")
        @FieldSerialization
        public List<OperatorRole> slipTypes;
    }
}
