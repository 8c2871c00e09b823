package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class FiscalDocument {
    @FieldSerialization
    @SerializedName("docNumber")
    private Integer docNumber;

    @FieldSerialization
    @SerializedName("docType")
    private Integer docType;

    @FieldSerialization
    @SerializedName("name")
    private String name;

    @FieldSerialization
    @SerializedName("fiscprops")
    private List<FiscalTag> attachments;

    /**
     * Builds a new list with each top-level tag followed by its flattened children, in order; null
     * attachments give an empty list, never null.
     */
    public List<FiscalTag> getAllAttachments() {
        List<FiscalTag> attachments = new LinkedList<>();
        if (null != this.attachments) {
            for (FiscalTag tag : this.attachments) {
                attachments.add(tag);
                attachments.addAll(tag.flatten());
            }
        }
        return attachments;
    }

    public Integer getDocType() {
        return docType;
    }

    /**
     * Unlike getAllAttachments, this returns the stored list itself, which may be null and holds
     * only top-level tags.
     */
    public List<FiscalTag> getAttachments() {
        return attachments;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (null != attachments && !attachments.isEmpty()) {
            for (FiscalTag tag : attachments) {
                builder.append("\t")
                       .append(tag.toString())
                       .append("\n");
            }
        }

        return "docNumber: " + docNumber + ", docType: " + docType + ", attachments: " + "\n" + builder.toString();
    }
}
