package ixrarex.payment;

import android.view.View;

import java.util.ArrayList;

/**
 * Click handling of the period row of the filter dialog, where one period is chosen at a time.
 * Choosing another period selects its button alone and tells the listener the old and the new
 * value; clicking the chosen period again changes nothing.
 */
public final class DateTypeSelector implements ButtonListener {
    public final DateFilterModel model;
    public final PairListener typeListener;
    public final ArrayList<SegmentButton> buttons = new ArrayList<>();

    public DateTypeSelector(DateFilterModel model, PairListener typeListener) {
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
        if (button.isSelected()) {
            return;
        }
        NamedValue previous = null;
        for (SegmentButton other : buttons) {
            if (other.isSelected()) {
                previous = other.getConnectedType();
            }
            other.setSelected(other == button);
        }
        typeListener.onChanged(previous, button.getConnectedType());
    }
}
