/*
 * Builds the transaction-detail screen for a card payment. addActions fills the action row:
 * primary and secondary actions only when the transaction has a payload, a common action in every
 * case, then a callback button and a cancel button when the base checks allow them. The bind and
 * add methods fill the card view, amount text, extra row and order data from one DeviceState.
 * showCardDialog and startReversal first mark the transaction as selected in the app's transaction
 * selector and then act through the host activity.
 */
package ixrarex.payment;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Стратегия по заполнению операции оплаты
 */
public class CardPaymentFillingStrategy extends BaseStrategy {

    public CardPaymentFillingStrategy(AppBase sessionApp) {
        super(sessionApp);
    }

    @Override
    public void addActions(DeviceState details, BaseToolbarActivity activity, TransactionDetailsFragment fragment, LinearLayout layout) {
        // Without a payload only the common action and the optional buttons are added.
        if (PaymentUtils.hasPayload(details)) {
            layout.addView(createPrimaryAction(details, activity, fragment));
            layout.addView(createSecondaryAction(details, activity, fragment));
        }
        layout.addView(createCommonAction(details, activity));

        if (isRefundAvailable(details)) {
            Button buttonCallback = new Button(new ContextThemeWrapper(
                    activity, R.style.Transaction_RefundButtonStyle), null,
                    R.style.Transaction_RefundButtonStyle);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            buttonCallback.setLayoutParams(layoutParams);
            buttonCallback.setText(R.string.card_payment_transaction_fragment_filling_strategy_impl_perform_callback);
            // Clicks go through ClickWrapper to CallbackClickAction, which gets this strategy, the
            // activity and the transaction.
            buttonCallback.setOnClickListener(
                    new ClickWrapper(new CallbackClickAction(this, activity, details)));

            layout.addView(buttonCallback);
        }

        if(isCancelAvailable(details)) {
            Button buttonRefund = new Button(new ContextThemeWrapper(
                    activity, R.style.Transaction_RefundButtonStyle), null,
                    R.style.Transaction_RefundButtonStyle);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            buttonRefund.setLayoutParams(layoutParams);
            buttonRefund.setText(R.string.card_payment_transaction_fragment_filling_strategy_impl_cancel_operation);
            // The button goes to bindCancelButton before its click listener is set, so any
            // listener set there is replaced by the CancelClickAction one below.
            bindCancelButton(details, fragment, buttonRefund);
            buttonRefund.setOnClickListener(
                    new ClickWrapper(new CancelClickAction(this, activity, details)));

            layout.addView(buttonRefund);
        }
    }

    /**
     * Marks the transaction as selected, then opens the refund dialog; the context must be a
     * ActivityContext or the cast throws ClassCastException.
     */
    public final void showCardDialog(DeviceState details, Context context) {
        app.transactionSelector.select(details.transactionId);
        ActivityContext hostActivity = (ActivityContext) context;
        long amountCent = details.amount;
        Dialog dialog = RefundDialogFactory.createRefundDialog(hostActivity,
                details, PaymentType2.CARD, receipts);
        dialog.show();
        // getWindow may return null; the check keeps the keyboard setting from throwing, and
        // otherwise the soft keyboard starts hidden when the dialog opens.
        if(dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Copies card number, brand from the payment-system name, formatted amount, holder name and
     * expiry into one new PaymentCardView, which is then appended to the layout.
     */
    @Override
    public void addReceiveViews(DeviceState details, Context context, RelativeLayout linearLayout) {
        PaymentCardView paymentCardView = new PaymentCardView(context);

        String pan = details.cardNumber;
        Long amountCent = details.amount;

        paymentCardView.setCardNumber(pan);
        paymentCardView.setPaymentSystemType(CardBrand.fromName(details.paymentSystem));
        // The amount in cents is formatted with the currency delimiter string and a request built
        // from the transaction and the app.
        paymentCardView.setAmount(DialogUtils.formatAmountWithCurrency(
                amountCent, context.getString(R.string.currency_delimeter),
                PaymentUtils.createRequest(details, app)));
        paymentCardView.setCardHolderName(details.cardHolderName);
        paymentCardView.setExpiryDate(details.expiryDate);

        linearLayout.addView(paymentCardView);
    }

    @Override
    public void bindDetails(DeviceState details, Context context,
                            TextView extraValueView, TextView secondView, TextView thirdView,
                            TextView extraRowView, TextView fifthView) {
        super.bindDetails(details, context, extraValueView, secondView,
                thirdView, extraRowView, fifthView);

        // The extra row is made visible only for non-null, non-empty additional info; otherwise it
        // keeps the visibility the base bindDetails left.
        if(details.additionalInfo != null && !details.additionalInfo.equals("")) {
            extraRowView.setVisibility(View.VISIBLE);
            extraValueView.setText(details.additionalInfo);
        }
    }

    @Override
    public boolean isOriginalRefundAllowed(DeviceState details) {
        // Original refund depends only on whether the app allows ORIGINAL_REFUND for this
        // transaction's payment method.
        if(!PaymentUtils.isAvailable(app, details.paymentMethod, TransactionType2.ORIGINAL_REFUND)) {
            return false;
        }
        return true;
    }

    @Override
    public void bindAmountText(DeviceState details, Context context, TextView tvPaymentOrRefund, ImageView paymentStatus) {
        final boolean active = PaymentUtils.isActive(details);
        // The type code maps to a TransactionType2, or to the default when none matches, and the
        // text shown also depends on whether the transaction is still active.
        final TransactionType2 transactionType = DialogUtils.findEnumByCodeOrDefault(details.typeCode, TransactionType2.class);
        tvPaymentOrRefund.setText(DialogUtils.getOperationDescription(transactionType, active));
        tvPaymentOrRefund.setTextColor(context.getResources().getColor(R.color.paymentColor));

        // Inactive transactions get a checkmark; for active ones the status image is left as it
        // is.
        if(!active) {
            paymentStatus.setImageResource(R.drawable.checkmark);
        }
    }

    @Override
    public boolean isSlipSupported(DeviceState details) {
        return details.slipSupported;
    }

    @Override
    public void addOrderViews(DeviceState details, final ActivityContext context,
                            LinearLayout linearLayout, View layoutCard) {
        // Receipt number, RRN and authorization code are the order fields passed for card
        // payments.
        addOrderData(details, context, linearLayout, layoutCard, details.receiptNumber, details.rrn, details.authCode);
    }

    public final void startReversal(DeviceState details, Context context) {
        // Selection runs before either branch; the context must be an ActivityContext or the cast
        // throws ClassCastException.
        app.transactionSelector.select(details.transactionId);
        final ActivityContext hostActivity = (ActivityContext) context;
        // allowReversal in the session's app config picks the branch; both branches post a
        // ReversalDialogRunnable on the UI thread and differ only in the runnable they hand it.
        if(hostActivity.getSessionApp().getAppConfig().allowReversal) {
            ReversalTransactionRequest.Builder requestBuilder = new ReversalTransactionRequest.Builder(
                    ReversalType.REVERSAL_AFTER_TRANSACTION,
                    details.amount, () -> {
                hostActivity.dismissProgressDialog();
            });
            requestBuilder.receipts = receipts;
            ReversalTransactionRequest reversalTransactionRequest = new ReversalTransactionRequest(requestBuilder);

            final CardPaymentPresenter presenter = new CardPaymentPresenter(hostActivity,
                    hostActivity.getSessionApp().coreClient, reversalTransactionRequest);
            // The presenter gets the transaction details here, before execute can run.
            presenter.cardReader = details;
            final ReversalDialogHost presentReversalDialog =
                    new ReversalDialogHost(PaymentUtils.toPaymentType(details.paymentMethod), hostActivity);
            // execute is not called here; the method reference is handed on as the completion
            // runnable.
            Runnable startReversalCompleteCallback = presenter::execute;
            hostActivity.runOnUiThread(new ReversalDialogRunnable(presentReversalDialog, startReversalCompleteCallback));
        } else {
            final ReversalDialogHost presentReversalDialog = new
                    ReversalDialogHost(PaymentUtils.toPaymentType(details.paymentMethod), hostActivity);
            // Without reversal permission the completion runnable is a ReversalFallbackRunnable
            // built from this strategy, the context and the details, with no presenter or request.
            Runnable startReversalCompleteCallback = new ReversalFallbackRunnable(this, context, details);
            hostActivity.runOnUiThread(new ReversalDialogRunnable(presentReversalDialog, startReversalCompleteCallback));
        }
    }
}
