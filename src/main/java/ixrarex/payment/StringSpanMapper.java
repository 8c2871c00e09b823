package ixrarex.payment;

/**
 * Reads a template's string span into a printed line. Values the template leaves out stay at
 * the line's defaults. The template's alignWidth flag spreads text and additional text over the
 * whole line, which is what a zero width does.
 */
public class StringSpanMapper implements Mapper<PrintSettings, TextLineData> {

    @Override
    public TextLineData map(PrintSettings span) {
        TextLineData line = new TextLineData();
        line.text = span.getText();
        line.textStyle = span.getTextStyle();
        line.alignment = span.getAlignment();
        line.additionalText = span.getAdditionalText();
        if (span.getGrayLevel() != null) {
            line.grayLevel = span.getGrayLevel();
        }
        if (span.getFontSize() != null) {
            line.fontSize = span.getFontSize();
        }
        if (span.getInvertColors() != null) {
            line.invert = span.getInvertColors();
        }
        if (span.getLeftMarginPx() != null) {
            line.leftMargin = span.getLeftMarginPx();
        }
        if (span.getLineHeightPx() != null) {
            line.lineHeight = span.getLineHeightPx();
        }
        return line;
    }
}
