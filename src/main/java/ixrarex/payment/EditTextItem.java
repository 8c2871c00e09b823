/*
 * Form field for text input. The field name and label resource go to TaggedPattern, and the hint
 * resource is fixed; hint text, input type and watcher stay null until callers set them.
 */
package ixrarex.payment;

import android.text.TextWatcher;

public class EditTextItem extends TaggedPattern {

    public String hint;
    public Integer inputType;

    public final Integer hintResource;
    public TextWatcher textWatcher;

    public EditTextItem(String fieldName, Integer labelResource, Integer hintResource) {
        super(fieldName, labelResource);
        this.hintResource = hintResource;
    }

    /**
     * Always returns EDITTEXT. hint, inputType and textWatcher are set after construction.
     */
    @Override
    public FieldType createRule() {
        return FieldType.EDITTEXT;
    }
}
