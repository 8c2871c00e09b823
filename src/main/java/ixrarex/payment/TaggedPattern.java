/*
 * An abstract base pairing a label and an integer code with a Pattern that stays null until
 * assigned; subclasses build their FieldType in createRule.
 */
package ixrarex.payment;

import java.util.regex.Pattern;

public abstract class TaggedPattern {
    public final Integer code;
    public final String label;
    public Pattern pattern;

    public TaggedPattern(String label, Integer code) {
        this.code = code;
        this.label = label;
    }

    public abstract FieldType createRule();
}
