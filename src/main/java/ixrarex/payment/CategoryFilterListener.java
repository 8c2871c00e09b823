/*
 * Updates a DateFilterView's type filter when a status option is picked, then moves focus and
 * hides the keyboard.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Iterator;

public final class CategoryFilterListener implements PairListener {

    public final DateFilterView filterOwner;

    @Override public final void onChanged(NamedValue oldSelected, NamedValue selected) {
        DateFilterView dateFilterView = filterOwner;

        // ALL clears both the stored selection and the model's type, so no type filtering remains.
        if (selected.value == StatusType.ALL) {
            dateFilterView.selectedNames = null;
            dateFilterView.model.setType(null);
        } else {
            ArrayList<String> selectedNameList;
            ArrayList names;
            boolean toRemove;
            // A fresh list is built instead of editing the old one and is then assigned to both
            // selectedNames and the model. For example, types [A, B] with B picked give [A], and
            // with C picked give [A, B, C].
            selectedNameList = new ArrayList<>();
            names = dateFilterView.model.typeFilter.types;
            toRemove = false;
            if (names != null) {
                // toggle: drop the category if already selected, otherwise add it
                Iterator iterator1 = names.iterator();
                while (iterator1.hasNext()) {
                    String name = (String) iterator1.next();
                    if (name.equals(((StatusType) selected.value).label)) {
                        toRemove = true;
                    } else
                        selectedNameList.add(name);
                }
                if (!toRemove)
                    selectedNameList.add(((StatusType) selected.value).label);
            } else {
                selectedNameList.add(((StatusType) selected.value).label);
            }

            dateFilterView.selectedNames = selectedNameList;
            dateFilterView.model.typeFilter.types = selectedNameList;
            dateFilterView.model.updateViews();
        }
        // Runs after either branch.
        dateFilterView.focusAndHideKeyboard();
    }

    public CategoryFilterListener(DateFilterView filterOwner) {
        this.filterOwner = filterOwner;
    }
}
