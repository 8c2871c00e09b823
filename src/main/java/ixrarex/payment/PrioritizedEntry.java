package ixrarex.payment;

/**
 * One application entry of the card's directory as PriorityComparator orders it: its name and its
 * priority indicator as the card gives it (digits; absent or malformed counts as 0 there).
 */
public class PrioritizedEntry {
    public final String name;
    public final String priorityIndicator;

    public PrioritizedEntry(String name, String priorityIndicator) {
        this.name = name;
        this.priorityIndicator = priorityIndicator;
    }
}
