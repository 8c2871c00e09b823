/*
 * Print formatting for one block of text, read from JSON by Gson through the @SerializedName keys
 * and exposed only through getters.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class PrintSettings {

    /**
     * Every field uses a wrapper type, so a key missing from the JSON leaves the field null rather
     * than 0 or false, and callers must handle null from every getter.
     */
    @SerializedName("textStyle")
    @FieldSerialization
    private FontStyle textStyle;
    @SerializedName("fontSize")
    @FieldSerialization
    private Integer fontSize;
    @SerializedName("alignment")
    @FieldSerialization
    private Alignment alignment;
    @SerializedName("grayLevel")
    @FieldSerialization
    private Integer grayLevel;
    @SerializedName("text")
    @FieldSerialization
    private String text;
    /**
     * invertColors and alignWidth are Boolean, so each can be true, false, or null when omitted;
     * the pixel and level integers get no range check here.
     */
    @SerializedName("invertColors")
    @FieldSerialization
    private Boolean invertColors;
    @SerializedName("lineHeightPx")
    @FieldSerialization
    private Integer lineHeightPx;
    @SerializedName("leftMarginPx")
    @FieldSerialization
    private Integer leftMarginPx;
    @SerializedName("additionalText")
    @FieldSerialization
    private String additionalText;
    @SerializedName("alignWidth")
    @FieldSerialization
    private Boolean alignWidth;

    public String getAdditionalText() {
        return additionalText;
    }

    public Alignment getAlignment() {
        return alignment;
    }

    public Integer getGrayLevel() {
        return grayLevel;
    }

    public Integer getLeftMarginPx() {
        return leftMarginPx;
    }

    public Integer getLineHeightPx() {
        return lineHeightPx;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public FontStyle getTextStyle() {
        return textStyle;
    }

    public String getText() {
        return text;
    }

    public Boolean getAlignWidth() {
        return alignWidth;
    }

    public Boolean getInvertColors() {
        return invertColors;
    }
}
