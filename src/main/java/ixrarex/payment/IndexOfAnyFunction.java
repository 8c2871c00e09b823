/*
 * Two-argument function that finds the first position, at or after a start index, where any listed
 * string occurs in a char sequence. It returns a ValuePair of that index and the matched string's
 * length, or null when nothing matches. With exactly one string and case-sensitive search it
 * delegates to StringSearch.indexOf. Otherwise it tests each position in turn, trying the strings
 * in list order, using regionMatchesString for String input and regionMatchesChars for other
 * sequences.
 */
package ixrarex.payment;

import java.util.List;
import java.util.NoSuchElementException;

public final class IndexOfAnyFunction extends ArityLambda implements BinaryOperation {

    public final List<String> strings;
    public final boolean ignoreCase;

    @Override public Object apply(Object objCharSequence, Object objStartIndex) {
        ValuePair pair;
        CharSequence charSequence = (CharSequence) objCharSequence;
        // The start arrives as any Number and is truncated by intValue.
        int startIndex = ((Number) objStartIndex).intValue();

        ParamChecks.checkNotNullParameter(charSequence, "$this$$receiver");
        List<String> list = strings;
        boolean bool = ignoreCase;
        loop0:
        {
            // The single-string fast path applies only when exactly one string is given and case
            // is not ignored.
            if ((bool) || (list.size() != 1)) {
                // A negative start is clamped to 0, so a start of -3 on "abcab" scans from 0. The
                // range ends at charSequence.length().
                IntProgression intProgression
                        = new IntRange(startIndex = startIndex < 0 ? 0 : startIndex, charSequence.length());
                if (charSequence instanceof String) {
                    int last = intProgression.last;
                    int step = intProgression.step;
                    // When the start lies past the last position the loop is skipped and the
                    // result is null.
                    if ((step > 0) && (startIndex <= last)
                            || (step < 0) && (last <= startIndex)) {
                        while (true) {
                            String item = null;
                            // The first listed string that matches wins. With ["ab", "a"] at
                            // position 0 of "abc", the match is "ab".
                            for (String it : list) {
                                if (StringSearch.regionMatchesString(it, 0, (String) charSequence, startIndex, it.length(), bool)) {
                                    item = it;
                                    break;
                                }
                            }
                            if (item != null) {
                                pair = new ValuePair<>(startIndex, item);
                                break loop0;
                            }
                            // Stopping exactly at last keeps the index from stepping beyond the
                            // range.
                            if (startIndex == last) break;
                            startIndex += step;
                        }
                    }
                } else {
                    int last = intProgression.last; int step = intProgression.step;
                    if ((step > 0) && (startIndex <= last) || (step < 0) && (last <= startIndex)) {
                        while (true) {
                            String item = null;
                            for (String it : list) {
                                if (StringSearch.regionMatchesChars(it, 0, charSequence, startIndex, it.length(), bool)) {
                                    item = it;
                                    break;
                                }
                            }
                            if (item != null) {
                                pair = new ValuePair<>(startIndex, item);
                                break loop0;
                            }
                            if (startIndex == last) break;
                            startIndex += step;
                        }
                    }
                }
                // Reached only when every position was tried without a match.
                pair = null;
            } else {
                ParamChecks.checkNotNullParameter(list, "<this>");
                ParamChecks.checkNotNullParameter(list, "<this>");
                int size = list.size();
                if (size == 0) throw new NoSuchElementException("List is empty.");
                if (size != 1) throw new IllegalArgumentException("List has more than one element.");
                String string = list.get(0);
                // The search is case-sensitive, and a negative index means no occurrence.
                int i = StringSearch.indexOf(charSequence, string, startIndex, false, 4);
                if (i >= 0) {
                    Integer from = i;
                    pair = new ValuePair<>(from, string);
                }
                else pair = null;
            }
        }
        // Replaces the matched string with its length. A match of "ab" at 3 becomes (3, 2).
        return (pair != null) ? new ValuePair<>(pair.first, ((String) pair.second).length()) : null;
    }

    public IndexOfAnyFunction(List<String> list, boolean ignoreCase) {
        super(2); strings = list; this.ignoreCase = ignoreCase;
    }
}
