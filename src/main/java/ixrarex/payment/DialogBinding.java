/*
 * Inflates the custom_error_dialog2 layout and gathers its title, message, continue and close
 * views into one holder with final fields. inflate looks each view up in turn and stops at the
 * first one that is absent, throwing a NullPointerException that names its resource. Only when all
 * four are found does it return a binding rooted at the layout's ScrollView.
 */
package ixrarex.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Views of custom_error_dialog2, the two-button dialog: title, message, continue and close.
 */
public final class DialogBinding {
    public final ScrollView rootView;
    public final TextView titleText;
    public final TextView messageText;
    public final Button continueButton;
    public final TextView closeButton;

    public DialogBinding(ScrollView rootView, TextView titleText, TextView messageText, Button continueButton, TextView closeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.continueButton = continueButton;
        this.closeButton = closeButton;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and with attachToRoot false, so the caller places the root view
        // itself.
        View rootView = inflater.inflate(R.layout.custom_error_dialog2, null, false);
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // A lookup that finds nothing breaks out of this block with id still naming that view,
        // which skips the return below.
        missingId: {
            id = R.id.custom_dialog_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.custom_dialog_content;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.custom_dialog_accept_button;
            Button continueButton = rootView.findViewById(id);
            if (continueButton == null) {
                break missingId;
            }
            // The close button is looked up under revertButton, as a TextView.
            id = R.id.revertButton;
            TextView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ScrollView; any other root type throws
            // ClassCastException here.
            return new DialogBinding((ScrollView) rootView, titleText, messageText, continueButton, closeButton);
        }
        // Reached only through a break; getResourceName turns the int id into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
