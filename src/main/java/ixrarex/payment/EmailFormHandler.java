/*
 * Swaps a selector view for an email entry form. Binding sets the toolbar title, shows and focuses
 * the form, and raises the keyboard. When hideOnConfirm is set, consumeEvent hides the form and
 * returns the presenter to the default flow.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ru.fenvavo.basempos.transaction.confirm.ConfirmActivity;
import ru.fenvavo.softpos.alfaru.R;

public class EmailFormHandler extends ViewHolderBase{

    public View form;
    public boolean hideOnConfirm;

    @Override
    public void bindItem(BaseToolbarActivity act) {
        act.showTitle(act.getString(R.string.receipt_sending_title));
        view.setVisibility(View.GONE);
        form.setVisibility(View.VISIBLE);
        form.findViewById(R.id.emailForm).requestFocus();

        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard up for the focused email field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public EmailFormHandler(ReceiptPresenter presenter, View selector, View form, boolean hideOnConfirm) {
        super(presenter, selector);
        this.form = form;
        this.hideOnConfirm = hideOnConfirm;
    }

    @Override
    public boolean consumeEvent(ActivityContext context) {
        // With hideOnConfirm, presenter must be a ConfirmActivity or the cast throws
        // ClassCastException.
        if (hideOnConfirm) {
            form.setVisibility(View.GONE);
            ((ConfirmActivity) presenter).selectFlow(ReceiptPresenter.Flow.DEFAULT);
            return true;
        }
        return false;
    }

}
