/*
 * Click handler that starts a transaction from the cash payment screen. It builds OperationOptions
 * from the activity's amount, workflow and goods list. The presenter comes from a
 * TransactionControllerFactory passed in the intent, or else is picked by transaction type. It
 * then executes the presenter and records the activity in the session state.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.basempos.transaction.flow.CashPaymentActivity;

public final class PaymentStartListener implements View.OnClickListener {
    public final CashPaymentActivity activity;

    public PaymentStartListener(CashPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CashPaymentActivity activity = this.activity;
        CardOperationType transactionType = activity.transactionType;
        NavigationRouter router = activity.getSessionApp().coreClient;
        OperationOptions.Builder builder = new OperationOptions.Builder(activity.amount);
        builder.source = activity.workflow;
        builder.items = activity.goodsList;
        OperationOptions options = new OperationOptions(builder);

        // getParcelableExtra returns null when the intent has no such extra.
        FlowControllerFactory factory = activity.getIntent().getParcelableExtra(
                "TransactionControllerFactory"
        );

        BaseTransactionPresenter presenter;
        // A factory from the intent takes precedence and receives paymentType unchanged, possibly
        // null. Only the fallback path substitutes ScreenMode.DEFAULT.
        if (factory != null) {
            presenter = factory.create(
                    activity,
                    router,
                    options,
                    activity.paymentType,
                    transactionType
            );

        } else {
            BaseTransactionPresenter.ScreenMode mode = activity.paymentType == null ?
                    BaseTransactionPresenter.ScreenMode.DEFAULT : activity.paymentType;

            // Depends on the declaration order of CardOperationType. Ordinal 0 and any ordinal
            // above 6 throw.
            switch (transactionType.ordinal()) {
                case 1:
                    presenter = new CashPaymentPresenter<>(mode, activity, router, options);
                    break;
                case 3:
                    presenter = new RefundController2<>(activity, router, options);
                    break;
                case 5:
                case 6:
                    presenter = new CashReversalController(activity, router, options);
                    break;
                case 4:
                    presenter = new PaymentPresenter(activity, router, options);
                    break;
                case 2:
                    presenter = new CashExpensePresenter(activity, options, mode);
                    break;
                default:
                    throw new UnsupportedOperationException("Unsupported transaction type");
            }
        }

        // needConfirm is cleared before execute runs.
        activity.needConfirm = false;
        presenter.execute();

        // Reached only when execute returns without throwing, so a failed start leaves the
        // session's activity unchanged.
        activity.getSessionApp().sessionState.activity = activity;
    }
}
