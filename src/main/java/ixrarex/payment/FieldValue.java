package ixrarex.payment;

/**
 * A workflow field's entered value as kept between views, and whether the field was marked for
 * the user to correct.
 */
public class FieldValue {
    public String value;
    public boolean editable;
}
