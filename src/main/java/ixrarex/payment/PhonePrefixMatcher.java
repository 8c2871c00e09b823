/*
 * Picks the NumberSeries whose name best matches the start of a number string. Each candidate is
 * scored by how many leading characters agree, and a new unnamed series is returned when no
 * candidate scores above zero.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PhonePrefixMatcher {
    public final List<NumberSeries> prefixes;

    public PhonePrefixMatcher(List<NumberSeries> prefixes) {
        this.prefixes = prefixes;
    }

    public static PhonePrefixMatcher defaultPrefixes() {
        ArrayList<NumberSeries> list = new ArrayList<>();
        list.add(new NumberSeries("7", 1, 3, 3, 2, 2));
        list.add(new NumberSeries("375", 3, 2, 3, 2, 2));
        list.add(new NumberSeries("996", 3, 3, 3, 3, 0));
        return new PhonePrefixMatcher(list);
    }

    public NumberSeries findBestMatch(String str) {
        NumberSeries selectedPrefix = null;
        int p = -1;
        for (NumberSeries prefix : prefixes) {
            Objects.requireNonNull(prefix);
            int length = Math.min(str.length(), prefix.name.length());
            int count = 0;
            int i = 0;
            while (i < length && str.charAt(i) == prefix.name.charAt(i)) {
                count++;
                i++;
            }
            // A comparison that stops at a differing character scores nothing
            if (i < length) {
                count = 0;
            }
            // The comparison is strictly greater, so on a tie the earlier series in the list wins.
            // Example: "375291" scores 0 against "7" and 3 against "375", and "37" still scores 2
            // against "375" because the comparison stops at the shorter length.
            if (count > p) {
                selectedPrefix = prefix;
                p = count;
            }
        }
        // This branch is also taken for an empty list or an empty input string, where no score
        // goes above zero.
        if (selectedPrefix == null || p == 0) {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(17);
            selectedPrefix = new NumberSeries("", list);
        }
        return selectedPrefix;
    }
}
