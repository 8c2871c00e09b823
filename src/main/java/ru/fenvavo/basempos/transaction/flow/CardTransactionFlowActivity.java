package ru.fenvavo.basempos.transaction.flow;

import android.os.Bundle;

import java.util.ArrayList;
import java.io.Serializable;

import ixrarex.payment.BaseTransactionPresenter;
import ixrarex.payment.BaseToolbarActivity;
import ixrarex.payment.CardOperationType;
import ixrarex.payment.CardReversalController;
import ixrarex.payment.CardTransactionFlowController2;
import ixrarex.payment.DeviceState;
import ixrarex.payment.FlowControllerFactory;
import ixrarex.payment.TitleUpdateTask;
import ixrarex.payment.TransactionData2;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Card operation screen (payment, refund, cancel). The flow controller made by the intent's
 * "TransactionControllerFactory" runs the reader and shows its steps in the fragment container.
 * While the reader waits for the card (card mode) the back key is ignored.
 */
public class CardTransactionFlowActivity extends BaseToolbarActivity {

    /** Set by the controller while the reader waits for or reads the card. */
    public Boolean cardTransactionMode = Boolean.FALSE;
    public CardOperationType transactionType;
    public long amount;
    public ArrayList goodsData;
    public BaseTransactionPresenter controller;

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_card_transaction_flow);
    }

    /** The flow's steps and the operation's receipt open in the layout's fragment container. */
    @Override
    public int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        clearLeftMenu();
        // The type is read by name, as CashPaymentActivity reads it (the refund dialog passes a
        // TransactionType2); a missing type is taken as a payment, a missing amount as 0.
        Serializable type = getIntent().getSerializableExtra("TransactionType");
        transactionType = type instanceof Enum
                ? CardOperationType.valueOf(((Enum) type).name()) : CardOperationType.PAYMENT;
        amount = getIntent().getLongExtra("Amount", 0L);
        goodsData = (ArrayList) getIntent().getSerializableExtra("GoodsData");
        runOnUiThread(new TitleUpdateTask(this, false));

        FlowControllerFactory factory = getIntent().getParcelableExtra("TransactionControllerFactory");
        // The flow's request is its amount (the controller's requestId, as the other payment
        // screens build theirs), the goods, the operation refunded or cancelled and the type.
        TransactionData2.Builder data = new TransactionData2.Builder(amount);
        data.payments = goodsData;
        data.transactionDetails = (DeviceState) getIntent().getSerializableExtra("Transaction");
        data.transactionType = transactionType;
        // A factory passed in the intent (an external application's launchers pass TransactionFactory2)
        // takes precedence; the app's own screens pass none and run the card flow's controllers.
        if (factory != null) {
            controller = factory.create(this, getSessionApp().coreClient, new TransactionData2(data), null, transactionType);
        } else if (transactionType == CardOperationType.CANCEL) {
            controller = new CardReversalController(null, this, getSessionApp().coreClient, new TransactionData2(data));
        } else {
            controller = new CardTransactionFlowController2<>(null, this, getSessionApp().coreClient, new TransactionData2(data));
        }
        controller.execute();
    }

    /**
     * Shows the operation's name, in card mode too (a refund's, a cancel's, else the payment's).
     */
    public void updateTitle(boolean cardMode) {
        if (transactionType == CardOperationType.REFUND) {
            showTitle(getString(R.string.card_refund_toolbar_title));
        } else if (transactionType == CardOperationType.CANCEL) {
            showTitle(getString(R.string.use_card_instruction_cancel_transaction));
        } else {
            showTitle(getString(R.string.use_card_instruction_card_payment));
        }
    }

    @Override
    public void onBackPressed() {
        if (!Boolean.TRUE.equals(cardTransactionMode)) {
            // Leaving drops the run's steps from the core, as the first commit's ReadCardActivity does.
            getSessionApp().coreClient.reset();
            super.onBackPressed();
        }
    }
}
