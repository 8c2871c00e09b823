/*
 * Builds the transaction details screen for a dynamic QR payment: the action buttons, a header
 * with the payment-system icon and the formatted amount, the status line and the order block. Each
 * method takes the same DeviceState item and adds views to a layout passed in by the caller, so
 * the caller owns placement and the order of the calls. Availability checks on the item decide
 * which buttons appear.
 */
package ixrarex.payment;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public class DynamicQrStrategyView extends BaseStrategy {

    @Override
    public boolean hasOrder(DeviceState item) {
        // Without saleInfo there is no order, so this returns false rather than failing.
        return item.saleInfo != null && item.saleInfo.orderAvailable;
    }

    @Override
    public void addActions(DeviceState item, BaseToolbarActivity activity, TransactionDetailsFragment fragment, LinearLayout layout) {
        // Primary and secondary actions need a payload; the common action after them is added in
        // every case, and views appear in the order they are added.
        if(PaymentUtils.hasPayload(item)) {
            layout.addView(this.createPrimaryAction(item, activity, fragment));
            layout.addView(this.createSecondaryAction(item, activity, fragment));
        }

        layout.addView(this.createCommonAction(item, activity));
        if(this.isRefundAvailable(item)) {
            // Shown only when refund is available; the theme wrapper and the style argument both
            // apply the refund button style to the new button.
            Button callbackButton = new Button(new ContextThemeWrapper(activity, R.style.Transaction_RefundButtonStyle), null, R.style.Transaction_RefundButtonStyle);
            RelativeLayout.LayoutParams callbackParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            callbackParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            callbackButton.setLayoutParams(callbackParams);
            callbackButton.setText(R.string.dynamic_qr_payment_transaction_fragment_strategy_impl_perform_callback);
            callbackButton.setOnClickListener(new ClickWrapper(new ActivityRunnableClickListener(activity, new PerformCallbackAction(this, fragment, item, activity))));
            layout.addView(callbackButton);
        }

        if(this.isCancelAvailable(item)) {
            Button cancelButton = new Button(new ContextThemeWrapper(activity, R.style.Transaction_RefundButtonStyle), null, R.style.Transaction_RefundButtonStyle);
            RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            cancelButton.setLayoutParams(cancelParams);
            cancelButton.setText(R.string.dynamic_qr_payment_transaction_fragment_strategy_impl_cancel_operation);
            // Binding runs before the click listener is attached, and the cancel action gets the
            // same item and fragment as the callback action.
            this.bindCancelButton(item, fragment, cancelButton);
            cancelButton.setOnClickListener(new ClickWrapper(new ActivityRunnableClickListener(activity, new QrCancelAction(this, fragment, item, activity))));
            layout.addView(cancelButton);
        }
    }

    @Override
    public void addReceiveViews(DeviceState item, Context context, RelativeLayout root) {
        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        // The header places the amount on the right, centred vertically, and the icon is added
        // first; the header sits inside a full-width vertical container that is added to root.
        RelativeLayout header = new RelativeLayout(context);
        header.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        icon.setImageResource(R.drawable.payment_system_dynamic_qr);
        TextView amountView = new TextView(context);
        RelativeLayout.LayoutParams amountParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        amountParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        amountParams.addRule(RelativeLayout.CENTER_VERTICAL);
        amountView.setLayoutParams(amountParams);
        amountView.setTextColor(context.getResources().getColor(R.color.paymentColor));
        // The unit is pixels, because getDimension already returns pixels and another unit would
        // scale the size twice.
        amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.payment_fragment_title_text_size));
        // The amount is passed as a long, together with the currency delimiter string and a
        // request built from the item and the app.
        amountView.setText(DialogUtils.formatAmountWithCurrency(item.amount.longValue(), context.getString(R.string.currency_delimeter), PaymentUtils.createRequest(item, this.app)));
        amountView.setTypeface(Typefaces.get(context));
        header.addView(icon);
        header.addView(amountView);
        container.addView(header);
        root.addView(container);
    }

    @Override
    public void bindAmountText(DeviceState item, Context context, TextView statusView, ImageView statusIcon) {
        boolean active = PaymentUtils.isActive(item);
        // The type code is mapped to a TransactionType2 value, and active is passed along to
        // choose the description.
        statusView.setText(DialogUtils.getOperationDescription(DialogUtils.findEnumByCodeOrDefault(item.typeCode, TransactionType2.class), active));
        statusView.setTextColor(context.getResources().getColor(R.color.paymentColor));
        // The checkmark is set only for an inactive payment; for an active one the icon keeps
        // whatever image it already had.
        if(!active) {
            statusIcon.setImageResource(R.drawable.checkmark);
        }
    }

    @Override
    public void addOrderViews(DeviceState item, ActivityContext activity, LinearLayout layout, View view) {
        // saleInfo is dereferenced without a null check, so a null saleInfo throws
        // NullPointerException here, even though hasOrder accepts it.
        this.addOrderData(item, activity, layout, view, item.saleInfo.orderId, item.saleInfo.orderNumber, item.saleInfo.orderDescription);
    }

    public DynamicQrStrategyView(AppBase appBase) {
        super(appBase);
    }
}
