/*
 * On dialog dismissal, opens a follow-up presenter for a stored transaction. It builds an
 * ActivationRequest from the saved id and extras and derives an operation type from the stored
 * type code. It then picks the matching presenter, attaches the stored details as card data and
 * runs it with the session's router.
 */
package ixrarex.payment;

import android.content.DialogInterface;

import java.util.List;

public final class TransactionDismissListener implements DialogInterface.OnDismissListener {
    public final long transactionId;
    public final List extras;
    public final ActivityContext host;
    public final DeviceState details;

    public TransactionDismissListener(long transactionId, List extras, ActivityContext host, DeviceState details) {
        this.transactionId = transactionId;
        this.extras = extras;
        this.host = host;
        this.details = details;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        long transactionId = this.transactionId;
        List list = this.extras;
        ActivityContext host = this.host;
        DeviceState details = this.details;
        ActivationRequest.Builder requestBuilder = new ActivationRequest.Builder(transactionId);
        requestBuilder.items = list;
        ActivationRequest activationRequest = new ActivationRequest(requestBuilder);
        // Router taken from the session app's core client at dismissal time.
        NavigationRouter router = host.getSessionApp().coreClient;
        // Screen mode passed only to the cash payment and cash expense presenters.
        BaseTransactionPresenter.ScreenMode defaultFlow = BaseTransactionPresenter.ScreenMode.DEFAULT;
        TransactionType2 type = DialogUtils.findEnumByCodeOrDefault(details.typeCode, TransactionType2.class);
        int ordinal = type.ordinal();
        // Only TransactionType2 ordinal 1 maps to REFUND and ordinal 2 to EXPENSE_REFUND; every
        // other type becomes UNKNOWN.
        CardOperationType operationType = ordinal != 1
                ? (ordinal != 2 ? CardOperationType.UNKNOWN : CardOperationType.EXPENSE_REFUND)
                : CardOperationType.REFUND;
        BaseTransactionPresenter presenter;
        // Chooses the presenter by CardOperationType ordinal; an ordinal outside 1 to 6 throws
        // UnsupportedOperationException from inside onDismiss.
        switch (operationType.ordinal()) {
            case 1:
                presenter = new CashPaymentPresenter<>(defaultFlow, host, router, activationRequest);
                break;
            case 2:
                presenter = new CashExpensePresenter(host, activationRequest, defaultFlow);
                break;
            case 3:
                presenter = new RefundController2<>(host, router, activationRequest);
                break;
            case 4:
                presenter = new PaymentPresenter(host, router, activationRequest);
                break;
            case 5:
            case 6:
                presenter = new CashReversalController(host, router, activationRequest);
                break;
            default:
                throw new UnsupportedOperationException("Unsupported transaction type");
        }
        ((RefundController2) presenter).cardData = details;
        presenter.execute();
    }
}
