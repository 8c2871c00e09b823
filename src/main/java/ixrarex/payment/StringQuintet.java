/*
 * Mutable holder of five strings with field-by-field equality and hashing, where nulls are allowed
 * in every position.
 */
package ixrarex.payment;

import java.util.Objects;

public class StringQuintet {
    /**
     * Fields are public and mutable. Changing one after an instance is used as a hash key changes
     * its hash, so the key can no longer be found.
     */
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;

    public StringQuintet(String first, String second, String third, String fourth, String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // This uses an exact class comparison rather than instanceof, so an instance never equals
        // a subclass instance, which keeps equals symmetric.
        if (object == null || StringQuintet.class != object.getClass()) return false;
        StringQuintet triple = (StringQuintet) object;
        if (!Objects.equals(first, triple.first)) return false;
        if (!Objects.equals(second, triple.second)) return false;
        if (!Objects.equals(third, triple.third)) return false;
        if (!Objects.equals(fourth, triple.fourth)) return false;
        return Objects.equals(fifth, triple.fifth);
    }

    @Override
    public int hashCode() {
        // This is a 31-based polynomial hash with null fields counted as 0. For example, five
        // nulls give 0, and ("a", null, null, null, null) gives 97 times 31 to the fourth,
        // 89,581,537.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        result = 31 * result + (third != null ? third.hashCode() : 0);
        result = 31 * result + (fourth != null ? fourth.hashCode() : 0);
        result = 31 * result + (fifth != null ? fifth.hashCode() : 0);
        return result;
    }
}
