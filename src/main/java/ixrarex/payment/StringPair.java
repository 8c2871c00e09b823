/*
 * Immutable pair of strings whose equality needs both values to match.
 */
package ixrarex.payment;

public class StringPair {
    public final String first;
    public final String second;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StringPair)) {
            return false;
        }

        StringPair that = (StringPair) obj;
        // Both fields of this pair must be non-null and equal to the other pair's fields. For
        // example, ("a","b") equals ("a","b"), but ("a",null) never equals ("a",null).
        return first != null
                && first.equals(that.first)
                && second != null
                && second.equals(that.second);
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
