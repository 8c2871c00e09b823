package ru.fenvavo.basempos.transaction.flow;

import ixrarex.payment.AlipayPayment;
import ixrarex.payment.BaseToolbarActivity;
import ixrarex.payment.BaseTransactionPresenter;
import ixrarex.payment.ExtendedRequest;
import ixrarex.payment.TransactionRequest3;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Alipay payment screen: runs an AlipayPayment for the amount, goods and payment type it was
 * opened with; its dialogs show the progress. Back presses are ignored, so the cancel button, or
 * cancelling the waiting dialog, is the way out.
 */
public class AlipayActivity extends BaseToolbarActivity implements View.OnClickListener
{
    public AlipayPayment presenter;

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void afterCreate(Bundle savedInstanceState)
    {
        showTitle(getString(R.string.alipay_payment_toolbar_title));
        clearLeftMenu();

        findViewById(R.id.cancel).setOnClickListener(this);
        // Alipay shows no code of its own on this screen.
        findViewById(R.id.qr_code_image).setVisibility(View.GONE);

        // A missing "Amount" extra gives 0, and missing goods or payment type stay null.
        ExtendedRequest.Params params = new ExtendedRequest.Params(getIntent().getLongExtra("Amount", 0L), null);
        params.items = (ArrayList<TransactionRequest3>) getIntent().getSerializableExtra("GoodsData");
        if (getIntent().getBooleanExtra("WorkflowPayment", false))
        {
            params.source = getSessionApp().settings.workflowState;
        }
        BaseTransactionPresenter.ScreenMode paymentType =
                (BaseTransactionPresenter.ScreenMode) getIntent().getSerializableExtra("PaymentTypeKey");
        presenter = new AlipayPayment(paymentType, this, getSessionApp().coreClient, new ExtendedRequest(params));
        presenter.execute();
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void setupViews()
    {
        setContentView(R.layout.activity_dynamic_qr_payment);
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed()
    {

    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.cancel)
        {
            presenter.handleCancel();
        }
    }

    /**
     * The waiting dialog was cancelled (AlipayCancelListener): the payment is cancelled.
     */
    public void onDialogCancelled()
    {
        presenter.handleCancel();
    }
}
