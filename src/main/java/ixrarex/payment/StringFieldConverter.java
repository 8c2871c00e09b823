package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.template.string.StringSpan;

/**
 * Prints a string item as its line, with the line's own style, alignment and margins.
 */
public class StringFieldConverter implements Converter3<StringFieldType, StringSpan> {
    @Override
    public StringSpan convert(StringFieldType item) {
        if (item == null) {
            return null;
        }
        return new StringSpanConverter().apply(item.source);
    }
}
