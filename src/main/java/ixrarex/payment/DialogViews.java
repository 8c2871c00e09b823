/*
 * Holds the views of an input dialog: a container, two buttons and an edit field. The constructor
 * takes the second button before the first. It also accepts a description TextView but keeps no
 * reference to it.
 */
package ixrarex.payment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogViews {
    public final Button firstButton;
    public final Button secondButton;
    public final EditText inputField;
    public final LinearLayout container;

    public DialogViews(LinearLayout container, Button secondButton,
                       Button firstButton, EditText inputField, TextView description) {
        this.container = container;
        this.secondButton = secondButton;
        this.firstButton = firstButton;
        this.inputField = inputField;
    }
}
