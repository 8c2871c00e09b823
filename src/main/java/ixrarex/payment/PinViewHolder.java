/*
 * Binds the four PIN EditTexts of a layout. bind looks them up by id in the given view, casts the
 * root to LinearLayout, and throws NullPointerException naming the first id that is missing.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import ru.fenvavo.softpos.alfaru.R;

public final class PinViewHolder {
    @NonNull
    public final EditText firstPinEdit;

    @NonNull
    public final EditText forthPinEdit;

    @NonNull
    public final EditText secondPinEdit;

    @NonNull
    public final EditText thirdPinEdit;

    /**
     * rootView and container are accepted but not stored.
     */
    public PinViewHolder(@NonNull LinearLayout rootView,
                         @NonNull EditText firstPinEdit,
                         @NonNull EditText forthPinEdit,
                         @NonNull LinearLayout container,
                         @NonNull EditText secondPinEdit,
                         @NonNull EditText thirdPinEdit) {
        this.firstPinEdit = firstPinEdit;
        this.forthPinEdit = forthPinEdit;
        this.secondPinEdit = secondPinEdit;
        this.thirdPinEdit = thirdPinEdit;
    }

    @NonNull
    public static PinViewHolder bind(@NonNull View view) {
        // id always holds the id currently being looked up, so the exception below names the
        // missing view.
        int id = R.id.pin_first_edittext;
        EditText firstPinEdit = view.findViewById(R.id.pin_first_edittext);
        if (firstPinEdit != null) {
            id = R.id.pin_forth_edittext;
            EditText forthPinEdit = view.findViewById(R.id.pin_forth_edittext);
            if (forthPinEdit != null) {
                // The root is cast only after the first two lookups succeed; a root that is not a
                // LinearLayout throws ClassCastException here.
                LinearLayout rootView = (LinearLayout) view;
                id = R.id.pin_second_edittext;
                EditText secondPinEdit = view.findViewById(R.id.pin_second_edittext);
                if (secondPinEdit != null) {
                    id = R.id.pin_third_edittext;
                    EditText thirdPinEdit = view.findViewById(R.id.pin_third_edittext);
                    if (thirdPinEdit != null) {
                        // The root view is passed both as rootView and as container.
                        return new PinViewHolder(rootView, firstPinEdit, forthPinEdit, rootView, secondPinEdit, thirdPinEdit);
                    }
                }
            }
        }
        // For example, if only pin_second_edittext is absent, id still holds it and the message
        // ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
