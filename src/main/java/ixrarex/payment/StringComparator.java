/*
 * Orders CharSequences by the natural String order of their toString values, e.g. "B" before "a";
 * a shared instance is provided, and null arguments throw.
 */
package ixrarex.payment;

import java.util.Comparator;

public final class StringComparator implements Comparator<CharSequence> {
    public static final StringComparator instance = new StringComparator();

    @Override
    public final int compare(CharSequence t1, CharSequence t2) {
        int length = RegisterRequestFragment.DEFAULT_REGION_INDEX;
        String str1 = t1.toString();
        String str2 = t2.toString();

        return str1.compareTo(str2);
    }
}
