package ru.fenvavo.basempos.transaction.confirm;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import ixrarex.payment.BaseToolbarActivity;
import ixrarex.payment.BaseTransactionPresenter;
import ixrarex.payment.ConfirmPageLoader;
import ixrarex.payment.PaymentUtils;
import ixrarex.payment.ReceiptPresenter;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Shows the operation's receipt for the customer to confirm, with an address for the electronic
 * receipt. Confirming hands the signature ("SignatureKey" extra: the signature, "" when one was
 * asked for, or none) and the address to the running operation's presenter.
 */
public class ConfirmActivity extends BaseToolbarActivity implements ReceiptPresenter {
    /** Request code of the screens this one starts for a result (the code scanner). */
    public static final int REQUEST_CODE = 109;

    public WebView receiptWebView;
    public View statusView;
    public View actionsView;
    public View contentView;
    public EditText emailField;
    public String signature;

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_confirm);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        clearLeftMenu();
        showTitle(getString(R.string.confirm_operation_dialog_title));
        signature = getIntent().getStringExtra("SignatureKey");
        receiptWebView = findViewById(R.id.confirm_receipt);
        statusView = findViewById(R.id.confirm_status);
        actionsView = findViewById(R.id.confirm_actions);
        contentView = findViewById(R.id.confirm_content);
        emailField = findViewById(R.id.confirm_email);
        findViewById(R.id.confirm_button).setOnClickListener(view -> confirm());

        // The status shows until the receipt page has loaded (ConfirmViewUpdater then shows it).
        statusView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        String html = PaymentUtils.extractPayload(getSessionApp().paymentManager);
        if (html != null) {
            runOnUiThread(new ConfirmPageLoader(this, null, html));
        } else {
            selectFlow(Flow.DEFAULT);
        }
    }

    @Override
    public void selectFlow(Flow flow) {
        statusView.setVisibility(View.GONE);
        actionsView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the confirmation on as the presenters do when they confirm in place: the signature and
     * the receipt address go to the core, and the processing dialog shows until the result.
     */
    public void confirm() {
        BaseTransactionPresenter presenter = getSessionApp().sessionState;
        if (presenter == null) {
            finish();
            return;
        }
        presenter.activity = this;
        String email = emailField.getText().toString().trim();
        presenter.showDialog(signature, null, email.isEmpty() ? null : email);
        showProcessingDialog(getString(R.string.confirm_operation_dialog_title),
                getString(R.string.confirm_activity_executing_operation));
    }

    /**
     * Back does nothing: the operation is registered and waits for this screen's confirm (left here,
     * its run would stay in the core's step queue, where the next card run or operations list fails).
     */
    @Override
    public void onBackPressed() {
    }
}
