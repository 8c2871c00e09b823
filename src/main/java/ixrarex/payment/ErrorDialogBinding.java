/*
 * Inflates the custom_error_dialog2 layout on its own and holds its four views already cast, so a
 * caller can fill the dialog without looking views up again. inflate checks every required view
 * before any cast, so a layout that lacks one fails at once with that view's resource name.
 */
package ixrarex.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

/**
 * View references from custom_error_dialog2: title, message, and the finish and repeat buttons.
 */
public final class ErrorDialogBinding {

    public final View root;
    public final TextView titleText;
    public final TextView messageText;
    public final Button finishButton;
    public final Button repeatButton;

    public ErrorDialogBinding(View root, TextView titleText, TextView messageText,
                              Button finishButton, Button repeatButton) {
        this.root = root;
        this.titleText = titleText;
        this.messageText = messageText;
        this.finishButton = finishButton;
        this.repeatButton = repeatButton;
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    public static ErrorDialogBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the view comes back detached, for the caller to
        // place.
        View root = inflater.inflate(R.layout.custom_error_dialog2, null, false);
        int[] ids = {R.id.custom_dialog_title, R.id.custom_dialog_content, R.id.revertButton,
                R.id.custom_dialog_accept_button};
        for (int id : ids) {
            if (root.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(id)));
            }
        }
        // The revert button becomes finishButton and the accept button repeatButton; a view whose
        // type does not match its cast throws ClassCastException.
        return new ErrorDialogBinding(root,
                (TextView) root.findViewById(R.id.custom_dialog_title),
                (TextView) root.findViewById(R.id.custom_dialog_content),
                (Button) root.findViewById(R.id.revertButton),
                (Button) root.findViewById(R.id.custom_dialog_accept_button));
    }
}
