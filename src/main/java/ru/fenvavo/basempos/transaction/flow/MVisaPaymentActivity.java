/*
 * Runs the mVisa QR payment screen. setupViews inflates the layout and builds an
 * MVisaPaymentBinding, failing fast if a required child view is missing. afterCreate then builds
 * an MVisaPaymentPresenter from the launching intent's extras and wires the cancel button to a
 * PayButtonListener. It starts the presenter's operation and, unless confirmation is needed, shows
 * a processing dialog. The back key does nothing.
 */
package ru.fenvavo.basempos.transaction.flow;

import ixrarex.payment.BaseToolbarActivity;
import ixrarex.payment.BaseTransactionPresenter;
import app.ixrarex.payment.MVisaPaymentBinding;
import ixrarex.payment.MVisaPaymentPresenter;
import ixrarex.payment.Marker8;
import ixrarex.payment.PayButtonListener;
import ixrarex.payment.PrintMarker;
import ixrarex.payment.TransactionRequest3;
import app.ixrarex.payment.ToolbarBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ru.fenvavo.basempos.gui.animation.loading.LoadingIndicator;
import ru.fenvavo.softpos.alfaru.R;

public class MVisaPaymentActivity extends BaseToolbarActivity implements Marker8
{
    /**
     * Declared as PrintMarker, but afterCreate casts it to MVisaPaymentPresenter to reach its
     * operation and flags.
     */
    public PrintMarker presenter;
    /**
     * Null until setupViews succeeds; afterCreate dereferences it, so the layout must be set up
     * before afterCreate runs.
     */
    public MVisaPaymentBinding binding;

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void afterCreate(Bundle savedInstanceState)
    {
        showTitle(getString(R.string.m_visa_payment_toolbar_title));
        clearLeftMenu();

        // Extras absent from the intent fall back to 0 and false; GoodsData and PaymentTypeKey
        // become null.
        presenter = new MVisaPaymentPresenter(
                this, this,
                getIntent().getLongExtra("Amount", 0L),
                getIntent().getBooleanExtra("NeedConfirmOperation", false),
                (ArrayList<TransactionRequest3>) getIntent().getSerializableExtra("GoodsData"),
                (BaseTransactionPresenter.ScreenMode) getIntent().getSerializableExtra("PaymentTypeKey"),
                getIntent().getBooleanExtra("WorkflowPayment", false)
        );

        binding.cancelButton.setOnClickListener(new PayButtonListener(this));

        MVisaPaymentPresenter mVisaPresenter = (MVisaPaymentPresenter) presenter;
        mVisaPresenter.operation.execute();
        // The presenter's copy of the confirmation flag, not the intent, decides here whether the
        // dialog appears.
        if (!mVisaPresenter.needConfirmOperation)
        {
            // The presenter's view is cast back to this class to show the dialog, so it must be an
            // MVisaPaymentActivity or a ClassCastException is thrown.
            MVisaPaymentActivity activity = (MVisaPaymentActivity) mVisaPresenter.view;
            activity.showProcessingDialog(activity.getString(R.string.m_visa_activity_processing_dialog_title), activity.getString(R.string.m_visa_activity_processing_dialog_body));
        }
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void setupViews()
    {
        // Inflated with no parent, so the root can be handed to setContentView as it is.
        View root = getLayoutInflater().inflate(R.layout.activity_m_visa_payment, null, false);

        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.activity_m_visa_payment_loading_indicator;
        LoadingIndicator loadingIndicator = root.findViewById(R.id.activity_m_visa_payment_loading_indicator);
        if (loadingIndicator != null)
        {
            missingId = R.id.activity_m_visa_payment_status_waiting_text;
            TextView statusWaitingText = root.findViewById(R.id.activity_m_visa_payment_status_waiting_text);
            if (statusWaitingText != null)
            {
                missingId = R.id.cancel;
                Button cancelButton = root.findViewById(R.id.cancel);
                if (cancelButton != null)
                {
                    missingId = R.id.hint_title;
                    TextView hintTitle = root.findViewById(R.id.hint_title);
                    if (hintTitle != null)
                    {
                        missingId = R.id.qr_code_image;
                        ImageView qrCodeImage = root.findViewById(R.id.qr_code_image);
                        if (qrCodeImage != null)
                        {
                            missingId = R.id.toolbar;
                            View toolbar = root.findViewById(R.id.toolbar);
                            if (toolbar != null)
                            {
                                // Reached only when all six lookups succeed. The root must be a
                                // LinearLayout for the cast below.
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                                LinearLayout layout = (LinearLayout) root;
                                binding = new MVisaPaymentBinding(layout, loadingIndicator, statusWaitingText, cancelButton, hintTitle, qrCodeImage, toolbarBinding);
                                setContentView(layout);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // For example, if the layout lacks the cancel button, missingId is still R.id.cancel here
        // and the message carries that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed()
    {

    }
}
