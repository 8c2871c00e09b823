/*
 * Builds a row of segmented toggle buttons inside a LinearLayout from named values, with an
 * optional theme style for each alignment. Each added button is themed by its style, labelled with
 * its item's name, attached to a listener, recorded in the shared ButtonGroup and preselected when
 * its index is in selectedIndexes. Transparent spacer views go between the buttons.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ToggleButtonRow<T> {
    public enum Alignment {
        LEFT(0),
        CENTER(1),
        RIGHT(2);
        public int value;
        Alignment(int i) {
            this.value = i;
        }
    }
    public final ArrayList<NamedValue<T>> items;
    /**
     * Indexes into items. addButton checks membership with contains, so a duplicate index has no
     * extra effect.
     */
    public ArrayList<Integer> selectedIndexes;
    public final ButtonGroup buttons = new ButtonGroup();
    public final boolean allowMultiple;
    public final BaseStyleState leftStyle;
    public final BaseStyleState centerStyle;
    public final BaseStyleState rightStyle;

    public ToggleButtonRow(ArrayList<NamedValue<T>> items,
            ArrayList<ResultPoint2> layouts, ArrayList<Integer> selectedIndexes,
            boolean allowMultiple) {

        this.items = items;
        this.selectedIndexes = selectedIndexes;
        this.allowMultiple = allowMultiple;
        // one style entry per alignment, missing ones are null
        while (layouts.size() < Alignment.values().length)
            layouts.add(null);
        // The padding loop adds to the caller's own list. Example: with one style given, center
        // and right get null styles.
        leftStyle = new BackgroundStyleState(layouts.get(0));
        centerStyle = new BackgroundStyleState(layouts.get(1));
        rightStyle = new BackgroundStyleState(layouts.get(2));
    }

    public final void addButtonsWithSpacers(Context context,
            LinearLayout linearLayout, ButtonListener listener,
            LinearLayout.LayoutParams buttonParams,
            LinearLayout.LayoutParams spacerParams, int buttonCount) {
        // Only indexes 1 through buttonCount minus 2 are added, all with centerStyle. Example:
        // buttonCount 4 gives spacer, button 1, spacer, button 2, spacer; a buttonCount of 2 or
        // less gives only the leading spacer.
        addSpacer(context, linearLayout, spacerParams);
        for (int i = 1; i < buttonCount - 1; i++) {
            addButton(context, linearLayout, buttonParams, centerStyle, listener, i);
            addSpacer(context, linearLayout, spacerParams);
        }
    }

    public final SegmentButton addButton(Context context,
            LinearLayout linearLayout, LinearLayout.LayoutParams params,
            BaseStyleState buttonStyle, ButtonListener listener, int index) {
        NamedValue<T> v = items.get(index);
        ResultPoint2 layout = buttonStyle.style;
        // Without a style, the plain context and a null theme are used; otherwise the context is
        // wrapped with the style's theme.
        SegmentButton b = new SegmentButton(layout == null ? context : new ContextThemeWrapper(context, layout.themeResId), null,
                layout == null ? null : layout.themeResId, v);
        // Clearing the transformation method shows the label exactly as given, with no all-caps
        // transformation from the theme.
        b.setTransformationMethod(null);
        buttonStyle.apply(context, b);
        b.setLayoutParams(params);
        b.setText(items.get(index).name);
        listener.attach(b);
        buttons.members.add(b);
        linearLayout.addView(b);
        if (selectedIndexes.contains(index)) {
            b.setSelected(true);
            b.setDefault(true);
        }
        return b;
    }

    public final View addSpacer(Context context,
            LinearLayout linearLayout, LinearLayout.LayoutParams params) {
        View spacer = new View(context);
        spacer.setBackgroundColor(context.getResources().getColor(
                android.R.color.transparent));
        spacer.setLayoutParams(params);
        linearLayout.addView(spacer);
        return spacer;
    }

}
