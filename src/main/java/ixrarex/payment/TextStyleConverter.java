package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.enums.TextStyle;

public class TextStyleConverter implements Converter3<FontStyle, TextStyle> {

    /**
     * A null style stays null, so the printer keeps its normal style. Mapping is by ordinal, so
     * the FontStyle constant order must stay NORMAL, BOLD, ITALIC, ITALIC_BOLD.
     */
    @Override
    public TextStyle convert(FontStyle style) {
        if (style == null) {
            return null;
        }
        switch (style.ordinal()) {
            case 1:
                return TextStyle.BOLD;
            case 2:
                return TextStyle.ITALIC;
            case 3:
                return TextStyle.BOLD_ITALIC;
            default:
                return TextStyle.NORMAL;
        }
    }
}
