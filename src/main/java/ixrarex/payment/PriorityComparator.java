/*
 * Comparator that sorts PrioritizedEntry objects in ascending order of their priorityIndicator
 * parsed as an integer, and logs the entry's name whenever parsing fails.
 */
package ixrarex.payment;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    public final EntryParser parser;

    public PriorityComparator(EntryParser parser) {
        this.parser = parser;
    }

    // Orders entries by their numeric priority indicator; a missing or malformed one counts as 0.
    @Override
    public final int compare(Object o, Object o1) {
        // Arguments of any other type throw ClassCastException.
        PrioritizedEntry first = (PrioritizedEntry) o;
        PrioritizedEntry second = (PrioritizedEntry) o1;
        int secondPriority = 0;
        int firstPriority;
        try {
            // A null indicator also throws NumberFormatException, which the catch below turns into
            // 0.
            firstPriority = Integer.parseInt(first.priorityIndicator);
        } catch (Exception e) {
            Log2.info(Strings.newBuilder("The priority indicator is absence or incorrect ").append(first.name).toString());
            firstPriority = 0;
        }
        try {
            secondPriority = Integer.parseInt(second.priorityIndicator);
        } catch (Exception e) {
            Log2.info(Strings.newBuilder("The priority indicator is absence or incorrect ").append(second.name).toString());
        }
        // For example, indicators "2" and "x" compare as 2 against 0, which gives a positive
        // result, so the malformed entry sorts first.
        return Integer.compare(firstPriority, secondPriority);
    }
}
