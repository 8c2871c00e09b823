/*
 * Checkbox field pattern: passes name and value to TaggedPattern, keeps min and max lengths that
 * may be null, and createRule always returns FieldType.CHECKBOX.
 */
package ixrarex.payment;

public class CheckboxItem extends TaggedPattern {

    public String label2;
    public final Integer minLength;
    public final Integer maxLength;

    public CheckboxItem(String name, Integer value, Integer minLength, Integer maxLength) {
        super(name, value);
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public FieldType createRule() {
        return FieldType.CHECKBOX;
    }

}
