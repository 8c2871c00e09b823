package ixrarex.payment;

/**
 * One line of a printed slip, as a template describes it: its text and how it is printed. A
 * zero size, margin or line height leaves the printer's own default.
 */
public class TextLineData {
    public String text;
    public FontStyle textStyle;
    public Alignment alignment;
    public int grayLevel;
    public int fontSize;
    public boolean invert;
    public int leftMargin;
    public int lineHeight;
    /** Width in characters that text and additionalText are spread over; 0 for the full line. */
    public int alignWidth;
    /** Text printed at the right end of the same line, such as an amount. */
    public String additionalText;
}
