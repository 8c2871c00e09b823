/*
 * Strategy that fills the transaction details screen for a cash transaction: an amount row with a
 * cash icon, a description line that depends on whether the transaction is active, an order
 * section when sale info reports one, and action buttons that end with a cash refund button. It
 * reads the app and receipts fields inherited from BaseStrategy, and addOrderViews reads saleInfo
 * without a null check, so callers must check hasOrder first.
 */
package ixrarex.payment;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public class CashReceiveView extends BaseStrategy {

    public CashReceiveView(AppBase toolbarActivity) {
        super(toolbarActivity);
    }

    @Override
    public void addReceiveViews(DeviceState transactionDto, Context context, RelativeLayout dataHolder) {
        ImageView typeIcon = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The icon is pinned to the end of the row and the amount text to the start.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        typeIcon.setImageResource(R.drawable.ic_receive_cash);
        typeIcon.setLayoutParams(layoutParams);

        TextView amountText = new TextView(context);
        RelativeLayout.LayoutParams amountParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        amountParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        amountText.setLayoutParams(amountParams);
        amountText.setTextColor(context.getResources().getColor(R.color.paymentColor));
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it twice.
        amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.payment_fragment_title_text_size));
        // The amount is formatted from its long value with the currency delimiter string and a
        // request built by PaymentUtils.createRequest from the transaction and app.
        amountText.setText(DialogUtils.formatAmountWithCurrency(transactionDto.amount.longValue(), context.getString(R.string.currency_delimeter), PaymentUtils.createRequest(transactionDto, app)));
        amountText.setTypeface(Typefaces.get(context));
        dataHolder.addView(typeIcon);
        dataHolder.addView(amountText);
    }

    @Override
    public void bindAmountText(DeviceState transactionDto, Context context, TextView amountText, ImageView typeIcon) {
        boolean isActive = PaymentUtils.isActive(transactionDto);
        amountText.setText(DialogUtils.getOperationDescription(DialogUtils.findEnumByCodeOrDefault(transactionDto.typeCode, TransactionType2.class), isActive));
        amountText.setTextColor(context.getResources().getColor(R.color.paymentColor));
        // Active transactions keep whatever icon typeIcon already shows; only inactive ones get
        // the checkmark.
        if (!isActive) {
            typeIcon.setImageResource(R.drawable.checkmark);
        }
    }

    @Override
    public boolean hasOrder(DeviceState transactionDto) {
        // A null saleInfo counts as no order.
        return transactionDto.saleInfo != null && transactionDto.saleInfo.orderAvailable;
    }

    @Override
    public void addOrderViews(DeviceState transactionDto, ActivityContext context, LinearLayout orderHolder, View separator) {
        addOrderData(transactionDto, context, orderHolder, separator,
                transactionDto.saleInfo.orderId, transactionDto.saleInfo.orderNumber,
                transactionDto.saleInfo.orderDescription);
    }

    @Override
    public void addActions(DeviceState transactionDto, BaseToolbarActivity context, TransactionDetailsFragment fragment, LinearLayout actionsHolder) {
        // Buttons are added in this order: primary and secondary only when the transaction has a
        // payload, then the common action, then the refund button when isRefundAvailable allows
        // it.
        if (PaymentUtils.hasPayload(transactionDto)) {
            actionsHolder.addView(createPrimaryAction(transactionDto, context, fragment));
            actionsHolder.addView(createSecondaryAction(transactionDto, context, fragment));
        }
        actionsHolder.addView(createCommonAction(transactionDto, context));

        if (isRefundAvailable(transactionDto)) {
            // The style is applied both as the wrapper's theme and as the default style resource.
            Button cashRefundButton = new Button(new ContextThemeWrapper(context, R.style.Transaction_RefundButtonStyle), null, R.style.Transaction_RefundButtonStyle);
            RelativeLayout.LayoutParams refundButtonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            refundButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            cashRefundButton.setLayoutParams(refundButtonLayoutParams);
            cashRefundButton.setText(R.string.cash_payment_transaction_fragment_filling_strategy_impl_perform_callback);
            // A click passes this strategy, the activity, the fragment and the transaction to
            // UiRunClickListener, wrapped in ClickWrapper.
            cashRefundButton.setOnClickListener(new ClickWrapper(new UiRunClickListener(this, context, fragment, transactionDto)));
            actionsHolder.addView(cashRefundButton);
        }

    }

    /**
     * Opens the refund dialog as a CASH payment with this strategy's listener. The context must be
     * a ActivityContext, or the cast throws.
     */
    public final void showCashDialog(DeviceState transactionDto, Context context) {
        // Selection happens before the cast, so it still takes effect when a context that is not
        // an ActivityContext makes the cast throw.
        app.transactionSelector.select(transactionDto.operationId);
        ActivityContext activity = (ActivityContext) context;
        transactionDto.amount.longValue();
        RefundDialogFactory.createRefundDialog(activity, transactionDto, PaymentType2.CASH, receipts).show();
    }
}
