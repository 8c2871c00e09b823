package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.template.string.StringSpan;

/**
 * Prints a string item as one left-aligned line holding its field's value.
 */
public class StringFieldConverter implements Converter3<StringFieldType, StringSpan> {
    @Override
    public StringSpan convert(StringFieldType item) {
        if (item == null) {
            return null;
        }
        String text = item.source == null ? null : item.source.getValue();
        return new StringSpan.Builder(text)
                .alignment(new AlignConverter().convert(null))
                .build();
    }
}
