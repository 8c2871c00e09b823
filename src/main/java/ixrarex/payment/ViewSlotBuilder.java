/*
 * Fills a LinearLayout with a row of toggle buttons, one per slot, and returns their ButtonGroup.
 * ToggleButtonRow holds the items, selection and styles; the builder adds the first button with
 * one edge style, the ones between through addButtonsWithSpacers, and the last with the other edge
 * style. Fewer than two slots adds nothing and returns null.
 */
package ixrarex.payment;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ViewSlotBuilder<T> {

    public ButtonGroup buildLayout(Context context,
                                                        LinearLayout toAdd,
                                                        ArrayList<NamedValue<T>> slots,
                                                        ButtonListener clickListener,
                                                        ArrayList<ResultPoint2> currencyText,
                                                        ArrayList<Integer> selectedPositions,
                                                        boolean isRtlLayout) {
        if (slots.size() <= 1) return null;

        ToggleButtonRow<T> toggleButtonRow = new ToggleButtonRow<>(slots, currencyText, selectedPositions, isRtlLayout);

        // Width 0 with weight 1 lets each button take an equal share of a horizontal row.
        LinearLayout.LayoutParams lp = new  LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.weight = 1.0f;
        // Spacers are 2 pixels wide and as tall as the row.
        LinearLayout.LayoutParams spaceLp = new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT);

        // The order is chosen by DialogUtils.isRtlLayout with the context and the row's
        // allowMultiple; the isRtlLayout argument goes only to the ToggleButtonRow constructor. In
        // this branch index 0 gets rightStyle and the last index leftStyle, the reverse of the
        // other branch.
        if (DialogUtils.isRtlLayout(context, toggleButtonRow.allowMultiple)) {
            int size = toggleButtonRow.items.size();
            toggleButtonRow.addButton(context, toAdd, lp, toggleButtonRow.rightStyle, clickListener, 0);
            toggleButtonRow.addButtonsWithSpacers(context, toAdd, clickListener, lp, spaceLp, size);
            // With three slots the edge buttons are indices 0 and 2; with two, 0 and 1.
            toggleButtonRow.addButton(context, toAdd, lp, toggleButtonRow.leftStyle, clickListener, size - 1);
        } else {
            int size = toggleButtonRow.items.size();
            toggleButtonRow.addButton(context, toAdd, lp, toggleButtonRow.leftStyle, clickListener, 0);
            toggleButtonRow.addButtonsWithSpacers(context, toAdd, clickListener, lp, spaceLp, size);
            toggleButtonRow.addButton(context, toAdd, lp, toggleButtonRow.rightStyle, clickListener, size - 1);
        }

        return toggleButtonRow.buttons;
    }

    public ButtonGroup buildLayoutWithIndex(Context ctx,
                                                             LinearLayout toAdd,
                                                             ArrayList<NamedValue<T>> slots,
                                                             ButtonListener selectListener,
                                                             ArrayList<ResultPoint2> currencyText,
                                                             int selected,
                                                             boolean isRtlLayout) {
        // Wraps the single selected index in a list so buildLayout's multi-selection form serves
        // one choice.
        ArrayList<Integer> selectedPositions = new ArrayList<>();
        selectedPositions.add(selected);
        return buildLayout(ctx, toAdd, slots, selectListener, currencyText, selectedPositions, isRtlLayout);
    }
}
