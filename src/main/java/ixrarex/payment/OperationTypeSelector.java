package ixrarex.payment;

import android.view.View;

import java.util.ArrayList;

/**
 * Click handling of the operation type row of the filter dialog, where several types may be
 * chosen at once. The first button stands for all types: choosing it clears the others, choosing
 * any other clears it, and clearing the last chosen type chooses it again. Every choice is passed
 * to the listener as the value clicked.
 */
public final class OperationTypeSelector implements ButtonListener {
    public final DateFilterModel model;
    public final PairListener typeListener;
    public final ArrayList<SegmentButton> buttons = new ArrayList<>();

    public OperationTypeSelector(DateFilterModel model, PairListener typeListener) {
        this.model = model;
        this.typeListener = typeListener;
    }

    @Override
    public void attach(final SegmentButton button) {
        buttons.add(button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonClicked(button);
            }
        });
    }

    public void onButtonClicked(SegmentButton button) {
        SegmentButton allButton = buttons.get(0);
        if (button == allButton) {
            for (SegmentButton other : buttons) {
                other.setSelected(other == allButton);
            }
            typeListener.onChanged(null, allButton.getConnectedType());
            return;
        }
        allButton.setSelected(false);
        button.setSelected(!button.isSelected());
        typeListener.onChanged(null, button.getConnectedType());
        boolean anySelected = false;
        for (SegmentButton other : buttons) {
            anySelected |= other.isSelected();
        }
        if (!anySelected) {
            allButton.setSelected(true);
            typeListener.onChanged(null, allButton.getConnectedType());
        }
    }
}
