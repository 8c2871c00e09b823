package ixrarex.payment;

import android.widget.ArrayAdapter;

/**
 * A form's drop-down list: the container layout (code), the spinner's view id in it and the
 * adapter of its choices. The first choice is the "nothing chosen" placeholder: the spinner starts
 * on it, and a field left on it has no value.
 */
public class SpinnerItem extends TaggedPattern {

    /** The spinner's view id in the item's layout. */
    public final Integer defaultIndex;
    public final ArrayAdapter adapter;
    /** The position the spinner starts at. */
    public Integer currentIndex = 0;
    /** The placeholder's position: a selection here counts as no value. */
    public Integer previousIndex = 0;

    public SpinnerItem(String fieldName, Integer layout, Integer spinnerId, ArrayAdapter adapter) {
        super(fieldName, layout);
        this.defaultIndex = spinnerId;
        this.adapter = adapter;
    }

    @Override
    public FieldType createRule() {
        return FieldType.SPINNER;
    }
}
