/*
 * Tests whether a CardBrand's name equals the stored name, ignoring case. Any other object type
 * fails the cast and throws.
 */
package ixrarex.payment;

public final class NameMatchPredicate implements ValuePredicate {
    public final String name;

    public NameMatchPredicate(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object o) {
        String name = this.name;
        return ((CardBrand) o).name.equalsIgnoreCase(name);
    }
}
