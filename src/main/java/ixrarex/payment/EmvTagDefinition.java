package ixrarex.payment;

/**
 * An entry of EmvTagDictionary, the full EMV data dictionary: the same entry as EmvTag2 (tag in
 * hex, name, length range, templates, format, update conditions, length unit), under the name that list holds.
 */
public class EmvTagDefinition extends EmvTag2 {
    public EmvTagDefinition(String tag, String name, int minLength, int maxLength, String[] templates, String format, String[] updateConditions) {
        super(tag, name, minLength, maxLength, templates, format, updateConditions);
    }

    public EmvTagDefinition(String tag, String name, int minLength, int maxLength, String[] templates, String format, String[] updateConditions, String lengthUnit) {
        super(tag, name, minLength, maxLength, templates, format, updateConditions, lengthUnit);
    }
}
