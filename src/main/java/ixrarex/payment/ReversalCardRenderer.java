/*
 * Adapts the BaseStrategy transaction-details screen to reversal operations. The card preview is
 * drawn on the reversal background, and the header's text and color come from the operation type
 * and its active state. Order rows are taken from saleInfo, and the number of action buttons
 * depends on whether the transaction carries a payload. bindDetails lets the base class fill its
 * fields first and then adjusts them.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public class ReversalCardRenderer extends BaseStrategy {

    public ReversalCardRenderer(AppBase manager) {
        super(manager);
    }

    /**
     * A missing saleInfo counts as not a reversal.
     */
    @Override
    public boolean hasOrder(final DeviceState xx) {

        return xx.saleInfo == null ? false : xx.saleInfo.orderAvailable;
    }

    @Override
    public void bindDetails(DeviceState deviceState, Context context, TextView authorizationCodeTextView, TextView rrnTextView, TextView attributes2TextView, TextView rrnLabelTextView, TextView authorizationCodeLabelTextView) {
        // When acquirerId is non-empty, the RRN label is shown and authorizationCodeTextView gets
        // the acquirer ID, replacing any text the base call put there; a null or empty ID leaves
        // the views as the base left them.
        super.bindDetails(deviceState, context, authorizationCodeTextView, rrnTextView, attributes2TextView, rrnLabelTextView, authorizationCodeLabelTextView);
        String acquirerID = deviceState.acquirerId;

        if (acquirerID != null && !acquirerID.equals("")) {
            rrnLabelTextView.setVisibility(View.VISIBLE);
            authorizationCodeTextView.setText(deviceState.acquirerId);
        }

    }

    @Override
    public void addReceiveViews(DeviceState deviceState, Context context, RelativeLayout frontCard) {
        PaymentCardView paymentCardView = new PaymentCardView(context);
        paymentCardView.setCardNumber(deviceState.cardNumber);
        paymentCardView.setPaymentSystemType(CardBrand.fromName(deviceState.paymentSystem));
        // The amount text uses the currency_delimeter resource string and a request built by
        // PaymentUtils.createRequest from this transaction and the inherited app.
        paymentCardView.setAmount(DialogUtils.formatAmountWithCurrency(deviceState.amount, context.getString(R.string.currency_delimeter), PaymentUtils.createRequest(deviceState, app)));
        paymentCardView.setCardHolderName(deviceState.cardHolderName);
        paymentCardView.setExpiryDate(deviceState.expiryDate);
        // The reversal background is set on the inner front_card_container after the view is
        // populated, replacing that container's own background.
        paymentCardView.findViewById(R.id.front_card_container).setBackgroundResource(R.drawable.front_card_reversal_bg);
        frontCard.addView(paymentCardView);
    }

    @Override
    public void bindAmountText(DeviceState deviceState, Context context, TextView actionAmountTextView, ImageView paymentBackground) {
        // isActive is computed once and drives both the description text and the background. The
        // text color is paymentColor either way, and an active transaction leaves
        // paymentBackground's image untouched.
        boolean isActive = PaymentUtils.isActive(deviceState);
        actionAmountTextView.setText(DialogUtils.getOperationDescription(DialogUtils.findEnumByCodeOrDefault(deviceState.typeCode, TransactionType2.class), isActive));
        actionAmountTextView.setTextColor(context.getResources().getColor(R.color.paymentColor));
        if (!isActive) {
            paymentBackground.setImageResource(R.drawable.cancel);
        }
    }

    /**
     * Requires a non-null saleInfo. Unlike hasOrder, this method does not check for null.
     */
    @Override
    public void addOrderViews(DeviceState deviceState, ActivityContext app, LinearLayout actionsLayout, View parent) {
        addOrderData(deviceState, app, actionsLayout, parent,
                deviceState.saleInfo.orderId,
                deviceState.saleInfo.orderNumber,
                deviceState.saleInfo.orderDescription);
    }

    @Override
    public void addActions(final DeviceState deviceState,
                                  final BaseToolbarActivity spannableHelper,
                                  final TransactionDetailsFragment printBitmapStrategy,
                                  final LinearLayout actionsLayout) {
        // Views are appended in call order. With a payload the layout gets the primary, secondary
        // and then common action; without one, it gets only the common action.
        if (PaymentUtils.hasPayload(deviceState)) {
            actionsLayout.addView(createPrimaryAction(deviceState, spannableHelper, printBitmapStrategy));
            actionsLayout.addView(createSecondaryAction(deviceState, spannableHelper, printBitmapStrategy));
        }

        actionsLayout.addView(createCommonAction(deviceState, spannableHelper));
    }
}
