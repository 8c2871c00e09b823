/*
 * Models a fiscal document for Gson, with JSON names fixed by SerializedName and a list of fiscal
 * tags. Setters fill the name, money type, type and tag list. Getters expose the document type,
 * the number and the tags, and getAllAttachments flattens the tag tree into one list. toString
 * prints a readable dump with each top-level tag on its own tab-indented line.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class FiscalDocument {
    @SerializedName("docName")
    @FieldSerialization
    private String docName;

    @SerializedName("moneyType")
    @FieldSerialization
    private Integer moneyType;

    @SerializedName("sum")
    @FieldSerialization
    private Integer sum;

    @SerializedName("type")
    @FieldSerialization
    private Integer type;

    @FieldSerialization
    @SerializedName("docNumber")
    private Integer docNumber;

    @FieldSerialization
    @SerializedName("docType")
    private Integer docType;

    @FieldSerialization
    @SerializedName("name")
    private String name;

    /**
     * Top-level tags read under the fiscprops key; this stays null when the key is absent from the
     * JSON.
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

    /**
     * Each tag is followed by whatever its flatten returns, so a tag A whose flatten gives [B, C]
     * yields A, B, C in that order. A null list gives an empty list, and every call builds a new
     * LinkedList.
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

    public Integer getNumber() {
        return docNumber;
    }

    /**
     * Returns the stored list itself, which can be null, unlike getAllAttachments.
     */
    public List<FiscalTag> getAttachments() {
        return attachments;
    }

    @Override
    public String toString() {
        StringBuilder attachmentsStr = new StringBuilder();

        // Only top-level tags are printed, not their flattened children, and docNumber, docType
        // and name are left out of the text.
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
