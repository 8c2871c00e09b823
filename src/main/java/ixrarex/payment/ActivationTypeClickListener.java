/*
 * Switches a form between activation methods when one of its option buttons is clicked. It
 * deselects the other buttons and relabels the shared input field. It sets the field's keyboard
 * type and attaches the text watcher only for phone input. It then swaps the typed text so each
 * method keeps its own draft. The controller's three text fields act as per-method stashes keyed
 * by the enum ordinal, and the presenter hears about the new choice after the field is updated.
 */
package ixrarex.payment;

import android.text.InputType;
import android.view.View;

import java.util.Iterator;
import java.util.Objects;

public final class ActivationTypeClickListener implements View.OnClickListener {
    public final FormFieldsController group;
    public final ActivationButton option;

    @Override
    public final void onClick(View view) {
        FormFieldsController formFieldsController = this.group;
        ActivationButton activationButton = this.option;
        Objects.requireNonNull(formFieldsController);
        LoginMethod activationType = activationButton.getConnectedActivationType();
        // Starts equal to the clicked type so that, if no other button was selected (for example
        // when the active one is clicked again), the save step below is skipped.
        LoginMethod switchedViaType = activationType;
        Iterator<ActivationButton> it = formFieldsController.clickables.iterator();
        while (it.hasNext()) {
            ActivationButton next = it.next();
            // Buttons sharing the clicked type are left untouched; a selected button of another
            // type reveals which method the user is leaving.
            if (next.getConnectedActivationType() != activationType) {
                if (next.isSelected()) {
                    switchedViaType = next.getConnectedActivationType();
                }
                next.setSelected(false);
            }
        }
        activationButton.setSelected(true);
        // Ordinal 1 picks AlternativeActivationMethod and every other ordinal falls to
        // PhoneActivationMethod; its name becomes the title, value the hint and source the input
        // kind.
        NamedValue3 method = activationType.ordinal() != 1 ? new PhoneActivationMethod() : new AlternativeActivationMethod();
        formFieldsController.titleView.setText(method.name);
        formFieldsController.inputField.setHint(method.value);
        // Removed on every switch so the watcher is attached at most once, and only while case 2
        // input is active.
        formFieldsController.inputField.removeTextChangedListener(formFieldsController.watcher);
        InputKind cardType = method.source;
        switch (cardType.ordinal()) {
            case 1:
                formFieldsController.inputField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 2:
                formFieldsController.inputField.setInputType(InputType.TYPE_CLASS_PHONE);
                formFieldsController.inputField.addTextChangedListener(formFieldsController.watcher);
                break;
            default:
                formFieldsController.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
        // Runs after the input type change but before setText, so the draft of the method being
        // left is captured before the field is overwritten; ordinal 0 maps to tertiaryText, 1 to
        // primaryText and 2 to secondaryText, the same mapping the restore below uses.
        if (switchedViaType != activationType) {
            String enteredText = formFieldsController.inputField.getText().toString();
            switch (switchedViaType.ordinal()) {
                case 0:
                    formFieldsController.tertiaryText = enteredText;
                    break;
                case 1:
                    formFieldsController.primaryText = enteredText;
                    break;
                case 2:
                    formFieldsController.secondaryText = enteredText;
                    break;
            }
        }
        int ordinal = activationType.ordinal();
        if (ordinal == 0) {
            formFieldsController.inputField.setText(formFieldsController.tertiaryText);
        } else if (ordinal == 1) {
            formFieldsController.inputField.setText(formFieldsController.primaryText);
        } else if (ordinal == 2) {
            formFieldsController.inputField.setText(formFieldsController.secondaryText);
        }
        formFieldsController.presenter.handle(activationButton.getConnectedActivationType());
        // With a single option there is nothing to switch to, so the clicked button is hidden.
        if (formFieldsController.clickables.size() == 1) {
            activationButton.setVisibility(View.GONE);
        }
    }

    public ActivationTypeClickListener(FormFieldsController formFieldsController, ActivationButton activationButton) {
        this.group = formFieldsController;
        this.option = activationButton;
    }
}
