/*
 * On a click, opens a bottom dialog with an e-mail field. A valid address that is submitted closes
 * the dialog, shows progress and asks the core to send the operations the list shows to that
 * address, with SendOperationsCallback taking the reply.
 */
package ixrarex.payment;

import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Asks for an e-mail address and has the operations the list shows (its filter and period) sent
 * there (json/SendOperations through the core's PaymentView4.showFilter).
 */
public final class SendEmailClickListener implements View.OnClickListener {
    public final OperationsListFragment fragment;

    public SendEmailClickListener(OperationsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final ActivityContext activity = fragment.operationActivity;
        DialogPlusBuilder builder = new DialogPlusBuilder(activity);
        // Reuses the change server dialog layout: its title text is replaced and its serverEdit
        // field becomes the e-mail input.
        builder.holder = new ViewHolder(R.layout.change_server_dialog);
        builder.isCancelable = true;
        builder.setGravity(Gravity.BOTTOM);
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        final DialogPlus dialog = builder.create();
        ((TextView) dialog.findViewById(R.id.custom_dialog_title)).setText(R.string.activation_register_request_email);
        EditText emailInput = (EditText) dialog.findViewById(R.id.serverEdit);
        // The e-mail variation of the text input type gives a keyboard suited to typing addresses.
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Only a valid address reaches send; EmailSubmitClickListener reports any other.
        dialog.findViewById(R.id.okButton).setOnClickListener(
                new EmailSubmitClickListener(emailInput, email -> send(dialog, (String) email), activity));
        // Showing the dialog goes through runOnUiThread, since Android views may only be shown
        // from the main thread.
        activity.runOnUiThread(new ShowDialogTask(activity, dialog));
    }

    public void send(DialogPlus dialog, String email) {
        // The dialog is dismissed before the progress dialog appears, so the two are never on
        // screen together.
        dialog.dismiss();
        ActivityContext activity = fragment.operationActivity;
        activity.showProgressDialog();
        FilterPresenter presenter = fragment.operationPresenter;
        // Offset 0 with the fragment's page size asks for the list from its first entry, under the
        // presenter's current filter and card.
        RequestConfig6 request = fragment.buildRequest(fragment.pageSize, 0, presenter.navigator, ShowMode.SHOW,
                presenter.dataStore.card);
        activity.getSessionApp().coreClient.getPaymentView()
                .showFilter(new SendOperationsCallback(fragment), new ConfigHolder2.Builder(email, request).build());
    }
}
