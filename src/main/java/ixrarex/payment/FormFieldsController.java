/*
 * Groups a title, an input field with a phone-number watcher, a presenter and three texts. Each
 * button added through addClickableItem gets a click listener bound to this controller and to that
 * button, and is kept in clickables.
 */
package ixrarex.payment;

import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FormFieldsController {

    public final TextView titleView;
    public final EditText inputField;
    public final ResultListener6 presenter;
    public final PhoneNumberTextWatcher watcher;
    public final List<ActivationButton> clickables = new ArrayList<>();

    public String primaryText;
    public String secondaryText;
    public String tertiaryText;

    public FormFieldsController(TextView titleView, EditText inputField, ResultListener6 presenter,
                                String primaryText, String secondaryText, String tertiaryText) {
        this.titleView = titleView;
        this.inputField = inputField;
        this.presenter = presenter;
        this.watcher = new PhoneNumberTextWatcher(inputField);
        // Null texts become empty strings, so later reads need no null check.
        this.primaryText = primaryText != null ? primaryText : "";
        this.secondaryText = secondaryText != null ? secondaryText : "";
        this.tertiaryText = tertiaryText != null ? tertiaryText : "";
    }

    public void addClickableItem(ActivationButton clickableItem) {
        clickableItem.setOnClickListener(new ActivationTypeClickListener(this, clickableItem));
        // A button added twice is stored twice, and the later listener is the one it holds.
        clickables.add(clickableItem);
    }
}
