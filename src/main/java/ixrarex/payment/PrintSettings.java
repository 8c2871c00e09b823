package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class PrintSettings {

    @SerializedName("textStyle")
    @Exposed
    private FontStyle textStyle;
    @SerializedName("fontSize")
    @Exposed
    private Integer fontSize;
    @SerializedName("alignment")
    @Exposed
    private PrintAlignment alignment;
    @SerializedName("grayLevel")
    @Exposed
    private Integer grayLevel;
    @SerializedName("text")
    @Exposed
    private String text;
    @SerializedName("invertColors")
    @Exposed
    private Boolean invertColors;
    @SerializedName("lineHeightPx")
    @Exposed
    private Integer lineHeightPx;
    @SerializedName("leftMarginPx")
    @Exposed
    private Integer leftMarginPx;
    @SerializedName("additionalText")
    @Exposed
    private String additionalText;
    @SerializedName("alignWidth")
    @Exposed
    private Boolean alignWidth;

    public String getAdditionalText() {
        return additionalText;
    }

    public PrintAlignment getAlignment() {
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
