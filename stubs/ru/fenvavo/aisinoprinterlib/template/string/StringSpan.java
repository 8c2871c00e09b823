// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): a line of text on a slip.
package ru.fenvavo.aisinoprinterlib.template.string;

import ru.fenvavo.aisinoprinterlib.enums.TextStyle;
import ru.fenvavo.aisinoprinterlib.template.Align;
import ru.fenvavo.aisinoprinterlib.template.BaseCheckObject;

public class StringSpan extends BaseCheckObject {
    public final String text;
    public final TextStyle textStyle;
    public final int grayLevel;
    public final int fontSize;
    public final boolean invert;
    public final int leftMargin;
    public final int lineHeight;
    /** Width in characters that text and additionalText are spread over; 0 for the full line. */
    public final int alignWidth;
    /** Text printed at the right end of the same line, e.g. an amount. */
    public final String additionalText;

    StringSpan(Builder b) {
        super(b.alignment);
        text = b.text;
        textStyle = b.textStyle;
        grayLevel = b.grayLevel;
        fontSize = b.fontSize;
        invert = b.invert;
        leftMargin = b.leftMargin;
        lineHeight = b.lineHeight;
        alignWidth = b.alignWidth;
        additionalText = b.additionalText;
    }

    @Override
    public String render(int width) {
        int w = alignWidth > 0 ? Math.min(alignWidth, width) : width;
        String main = text == null ? "" : text;
        if (additionalText == null || additionalText.isEmpty()) {
            return place(main, w);
        }
        StringBuilder sb = new StringBuilder(main);
        while (sb.length() + additionalText.length() < w) {
            sb.append(' ');
        }
        return sb.append(additionalText).toString();
    }

    public static class Builder {
        private final String text;
        private TextStyle textStyle = TextStyle.NORMAL;
        private Align alignment = Align.Left;
        private int grayLevel;
        private int fontSize;
        private boolean invert;
        private int leftMargin;
        private int lineHeight;
        private int alignWidth;
        private String additionalText;

        public Builder(String text) {
            this.text = text;
        }

        public Builder textStyle(TextStyle v) { if (v != null) textStyle = v; return this; }
        public Builder alignment(Align v) { if (v != null) alignment = v; return this; }
        public Builder grayLevel(int v) { grayLevel = v; return this; }
        public Builder fontSize(int v) { fontSize = v; return this; }
        public Builder isInvert(boolean v) { invert = v; return this; }
        public Builder leftMargin(int v) { leftMargin = v; return this; }
        public Builder lineHeight(int v) { lineHeight = v; return this; }
        public Builder alignWidth(int v) { alignWidth = v; return this; }
        public Builder additionalText(String v) { additionalText = v; return this; }

        public StringSpan build() {
            return new StringSpan(this);
        }
    }
}
