package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of an EMV data dictionary: the tag in hex, its name, its length range in bytes, the
 * templates it may appear in, its data format ("n", "cn", "b", "an", "ans", ...) and the parties
 * that may update it (K = kernel, ACT, DET).
 */
public class EmvTag2 {
    @SerializedName("tag")
    public final String tag;
    @SerializedName("name")
    public final String name;
    @SerializedName("minLength")
    public final int minLength;
    @SerializedName("maxLength")
    public final int maxLength;
    @SerializedName("templates")
    public final String[] templates;
    @SerializedName("format")
    public final String format;
    @SerializedName("updateConditions")
    public final String[] updateConditions;
    /** The byte count the value comes in multiples of (the AFL's 4-byte entries), or null. */
    public final String lengthUnit;

    public EmvTag2(String tag, String name, int minLength, int maxLength, String[] templates, String format, String[] updateConditions) {
        this(tag, name, minLength, maxLength, templates, format, updateConditions, null);
    }

    public EmvTag2(String tag, String name, int minLength, int maxLength, String[] templates, String format, String[] updateConditions, String lengthUnit) {
        this.lengthUnit = lengthUnit;
        this.tag = tag;
        this.name = name;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.templates = templates;
        this.format = format;
        this.updateConditions = updateConditions;
    }

    /** An entry without templates or update conditions. */
    public EmvTag2(String tag, String name, int minLength, int maxLength, String format) {
        this(tag, name, minLength, maxLength, null, format, null);
    }

    /** An entry without templates. */
    public EmvTag2(String tag, String name, int minLength, int maxLength, String format, String[] updateConditions) {
        this(tag, name, minLength, maxLength, null, format, updateConditions);
    }

    public EmvTag2(String tag, String name, int minLength, int maxLength, String format, String[] updateConditions,
                   String lengthUnit) {
        this(tag, name, minLength, maxLength, null, format, updateConditions, lengthUnit);
    }
}
