/*
 * Runs the dynamic QR payment screen. afterCreate reads the amount, goods list, screen mode and
 * confirmation flag from the launching intent, builds an ActivationRequest and starts a
 * DynamicQrOperation, passing this activity in twice. showBitmap, the BitmapCallback2 method,
 * posts a bitmap to the UI thread and removes the progress dialog. The activity makes itself the
 * session dispatcher's listener on creation and again on every onStart. The cancel button opens a
 * reversal confirmation, and the back key does nothing.
 */
package ru.fenvavo.basempos.transaction.flow;

import ixrarex.payment.ActivationRequest;
import ixrarex.payment.BaseToolbarActivity;
import ixrarex.payment.BaseTransactionPresenter;
import ixrarex.payment.BitmapCallback2;
import ixrarex.payment.DynamicQrOperation;
import ixrarex.payment.PaymentMethod;
import app.ixrarex.payment.ReversalConfirm;
import ixrarex.payment.ReversalDialogRunnable;
import ixrarex.payment.ReversalDialogHost;
import ixrarex.payment.TransactionRequest3;
import ixrarex.payment.ProcessingSettings;
import app.ixrarex.payment.ShowBitmapRunnable;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import ru.fenvavo.softpos.alfaru.R;

public class DynamicQrPaymentActivity extends BaseToolbarActivity implements BitmapCallback2, View.OnClickListener
{
    public DynamicQrOperation presenter;
    public ImageView qrCodeImage;
    /**
     * When false, afterCreate shows the processing dialog straight after starting the operation;
     * when true, no dialog is shown here.
     */
    public boolean needConfirmOperation;
    /**
     * Stays null unless the intent's WorkflowPayment flag is true, and is passed on as the
     * request's source either way.
     */
    public ProcessingSettings workflowState;
    public ArrayList<TransactionRequest3> goodsData;
    public long amount;
    public BaseTransactionPresenter.ScreenMode paymentType;

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void afterCreate(Bundle savedInstanceState)
    {
        showTitle(getString(R.string.dynamic_qr_payment_toolbar_title));
        clearLeftMenu();

        findViewById(R.id.cancel).setOnClickListener(this);
        qrCodeImage = findViewById(R.id.qr_code_image);

        // Missing extras fall back to 0 and false; GoodsData and PaymentTypeKey come back null
        // when absent and are passed on unchecked.
        amount = getIntent().getLongExtra("Amount", 0L);
        needConfirmOperation = getIntent().getBooleanExtra("NeedConfirmOperation", false);
        goodsData = (ArrayList<TransactionRequest3>) getIntent().getSerializableExtra("GoodsData");
        paymentType = (BaseTransactionPresenter.ScreenMode) getIntent().getSerializableExtra("PaymentTypeKey");
        if (getIntent().getBooleanExtra("WorkflowPayment", false))
        {
            workflowState = getSessionApp().settings.workflowState;
        }

        ActivationRequest.Builder builder = new ActivationRequest.Builder(amount);
        builder.source = workflowState;
        builder.items = goodsData;
        ActivationRequest request = new ActivationRequest(builder);
        presenter = new DynamicQrOperation(paymentType, this, getSessionApp().coreClient, request, this);
        // execute is called right after construction, before the processing dialog below is shown.
        presenter.execute();

        // The dispatcher may be absent. onStart repeats this step, so the screen takes the
        // listener back from any later screen that replaced it, such as ResultActivity.
        if (getSessionApp().dispatcher != null)
        {
            getSessionApp().dispatcher.listener = this;
        }

        if (!needConfirmOperation)
        {
            showProcessingDialog(getString(R.string.dynamic_qr_activity_processing_dialog_title), getString(R.string.dynamic_qr_activity_processing_dialog_body));
        }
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
            // Cancelling does not finish the screen directly; it posts a reversal dialog tagged as
            // a DYNAMIC_QR payment, with ReversalConfirm bound to this activity.
            runOnUiThread(new ReversalDialogRunnable(new ReversalDialogHost(PaymentMethod.DYNAMIC_QR, this), new ReversalConfirm(this)));
        }
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void onStart()
    {
        super.onStart();

        // The left menu is cleared again each time the screen returns to the foreground.
        clearLeftMenu();

        if (getSessionApp().dispatcher != null)
        {
            getSessionApp().dispatcher.listener = this;
        }
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void showBitmap(Bitmap bitmap)
    {
        runOnUiThread(new ShowBitmapRunnable(this, bitmap));

        // This runs on the calling thread right after posting, so the dialog may close before the
        // posted runnable has shown the image.
        dismissProgressDialog();
    }
}
