/*
 * Converts a text line into a printer StringSpan. It copies the text, gray level, font size,
 * inversion, left margin, line height, align width and extra text, and maps style and alignment
 * through their own converters.
 */
package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.template.string.StringSpan;

public class StringSpanConverter extends NullSafeConverter<TextLineData, StringSpan> {
    @Override
    public StringSpan convert(TextLineData source) {
        return new StringSpan.Builder(source.text)
                .textStyle(new TextStyleConverter().convert(source.textStyle))
                .alignment(new AlignConverter().convert(source.alignment))
                .grayLevel(source.grayLevel)
                .fontSize(source.fontSize)
                .isInvert(source.invert)
                .leftMargin(source.leftMargin)
                .lineHeight(source.lineHeight)
                .alignWidth(source.alignWidth)
                .additionalText(source.additionalText)
                .build();
    }
}
