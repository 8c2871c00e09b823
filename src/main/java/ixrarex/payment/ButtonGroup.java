package ixrarex.payment;

import java.util.ArrayList;

/**
 * The buttons of one segmented row, in the order they were added.
 */
public class ButtonGroup {
    public final ArrayList<SegmentButton> members = new ArrayList<>();

    /** Deselects every button of the row. */
    public void clearSelection() {
        for (SegmentButton button : members) {
            button.setSelected(false);
        }
    }
}
