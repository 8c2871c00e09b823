/*
 * Tests whether the stored text contains the lower-cased value; the text itself is not
 * lower-cased, so "card" matches "AR" but "Card" does not match "c".
 */
package ixrarex.payment;

public final class StringContainsPredicate implements ValuePredicate {
    public final String text;

    public StringContainsPredicate(String text) {
        this.text = text;
    }

    @Override
    public final boolean test(Object value) {
        return text.contains(((String) value).toLowerCase());
    }
}
