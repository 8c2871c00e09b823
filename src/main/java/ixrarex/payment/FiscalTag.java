/*
 * Gson-mapped fiscal tag that holds either a plain value or a nested list of child tags under the
 * fiscprops key, plus optional printable text and caption. flatten and toString both walk that
 * tree recursively.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class FiscalTag {
    @FieldSerialization
    @SerializedName("tag")
    private Integer tag;
    @FieldSerialization
    @SerializedName("printable")
    private String printable;
    @FieldSerialization
    @SerializedName("caption")
    private String caption;
    @FieldSerialization
    @SerializedName("fiscprops")
    private List<FiscalTag> attachments;
    @FieldSerialization
    @SerializedName("value")
    private String value;

    public FiscalTag(int tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    public FiscalTag(int tag, List<FiscalTag> attachments) {
        this.tag = tag;
        this.attachments = attachments;
    }

    /**
     * Walks depth-first in pre-order: each child is followed by all of its descendants, and the
     * tag itself is left out. For example, A with children B(C) and D gives [B, C, D], and a tag
     * with no attachments gives an empty list.
     */
    public List<FiscalTag> flatten() {
        LinkedList<FiscalTag> childs = new LinkedList<>();
        if (attachments != null) {
            for (FiscalTag child : attachments) {
                childs.add(child);
                childs.addAll(child.flatten());
            }
        }
        return childs;
    }

    public List<FiscalTag> getAttachments() {
        return attachments;
    }

    public Integer getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

    /**
     * The full text of each child, including its own attachments, is tab-prefixed and placed after
     * this tag's own fields.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (attachments != null && !attachments.isEmpty()) {
            sb.append("\n");
            sb.append("Attachments: \n");
            for (FiscalTag att : attachments) {
                sb.append("\t");
                sb.append(att.toString());
            }
            sb.append("\n");
        }
        return "tag: " + tag + ", value: " + value + ", printable: " + printable
                + ", caption: " + caption + sb.toString();
    }
}
