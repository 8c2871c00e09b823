package ru.fenvavo.basempos.transaction.flow;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

import ixrarex.payment.BaseToolbarActivity;
import ixrarex.payment.BaseTransactionPresenter;
import ixrarex.payment.PaymentStartListener;
import ixrarex.payment.TransactionRequest3;
import ixrarex.payment.ProcessingSettings;
import ixrarex.payment.CardOperationType;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Cash operation screen (payment, refund, cancellation). The operation starts at once, or after
 * the user confirms it when the intent asks for confirmation ("NeedConfirmOperation"); its steps
 * show in the fragment container.
 */
public class CashPaymentActivity extends BaseToolbarActivity {

    public CardOperationType transactionType;
    public long amount;
    public boolean needConfirm;
    public ProcessingSettings workflow;
    public ArrayList<TransactionRequest3> goodsList;
    public BaseTransactionPresenter.ScreenMode paymentType;

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_card_transaction_flow);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        clearLeftMenu();
        // The type is read by name, so launchers that pass another operation-type enum work too; a
        // missing type is taken as a payment, a missing amount as 0.
        Serializable type = getIntent().getSerializableExtra("TransactionType");
        transactionType = type instanceof Enum
                ? CardOperationType.valueOf(((Enum) type).name()) : CardOperationType.PAYMENT;
        amount = getIntent().getLongExtra("Amount", 0L);
        needConfirm = getIntent().getBooleanExtra("NeedConfirmOperation", false);
        goodsList = (ArrayList<TransactionRequest3>) getIntent().getSerializableExtra("GoodsData");
        paymentType = (BaseTransactionPresenter.ScreenMode) getIntent().getSerializableExtra("PaymentTypeKey");
        // Only workflow payments carry the workflow state.
        if (getIntent().getBooleanExtra("WorkflowPayment", false)) {
            workflow = getSessionApp().settings.workflowState;
        }
        showTitle(getString(transactionType == CardOperationType.REFUND
                ? R.string.cash_refund_toolbar_title : R.string.payment_toolbar_title));

        if (needConfirm) {
            showContinueDialog(getString(R.string.payment_toolbar_title),
                    getString(R.string.cash_payment_activity_payment_execution), false, this::startOperation);
        } else {
            startOperation();
        }
    }

    /** Builds the operation's presenter from the intent and runs it (see PaymentStartListener). */
    public void startOperation() {
        new PaymentStartListener(this).onClick(null);
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.fragment_container;
    }
}
