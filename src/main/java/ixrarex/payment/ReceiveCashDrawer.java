/*
 * Detail-screen strategy for a receive-cash transaction. It decides whether order data is shown,
 * fills the description row in the refund colour, builds a row with a receive-cash icon and a
 * formatted amount, and adds the action buttons. The base strategy supplies addOrderData and the
 * action-creating helpers; this class only chooses what goes into the layout. addOrderViews
 * depends on hasOrder having returned true for the same state.
 */
package ixrarex.payment;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public class ReceiveCashDrawer extends BaseStrategy {
    public ReceiveCashDrawer(AppBase a) {
        super(a);
    }

    @Override
    public boolean hasOrder(DeviceState xx) {
        DeviceState.SaleInfo info = xx.saleInfo;
        // Missing sale info counts as having no order, so order views are offered only when sale
        // info exists and marks an order as available.
        return info != null && info.orderAvailable;
    }

    @Override
    public void bindAmountText(DeviceState xx, Context context, TextView amountTextView, ImageView iconImageView) {
        // This flag picks the description text. When it is false the refund icon is set; when it
        // is true the icon view keeps whatever image it already had.
        boolean error = PaymentUtils.isActive(xx);
        // The type code is looked up as a TransactionType2, and a default constant is used when no
        // constant matches it.
        final TransactionType2 transactionType = DialogUtils.findEnumByCodeOrDefault(xx.typeCode, TransactionType2.class);
        final String description = DialogUtils.getOperationDescription(transactionType, error);
        amountTextView.setText(description);
        amountTextView.setTextColor(context.getResources().getColor(R.color.refundColor));

        if (!error) {
            iconImageView.setImageResource(R.drawable.refund);
        }
    }

    @Override
    public void addOrderViews(DeviceState xx, ActivityContext activity, LinearLayout layout, View lastRowView) {
        // Assumes info is non-null, as hasOrder requires. Otherwise this throws
        // NullPointerException.
        DeviceState.SaleInfo info = xx.saleInfo;
        addOrderData(xx, activity, layout, lastRowView, info.orderId, info.orderNumber, info.orderDescription);
    }

    @Override
    public void addReceiveViews(DeviceState xx, Context context, RelativeLayout mainContainer) {
        //Icon
        ImageView instructionImageView = new ImageView(context);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        instructionImageView.setImageResource(R.drawable.ic_receive_cash);

        //Amount
        TextView amountTextView = new TextView(context);
        // The amount gets a new params object, aligned to the right and centred vertically in the
        // container.
        rowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rowParams.addRule(RelativeLayout.CENTER_VERTICAL);
        amountTextView.setLayoutParams(rowParams);
        amountTextView.setTextColor(context.getResources().getColor(R.color.paymentColor));
        // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from being scaled
        // a second time.
        amountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.payment_fragment_title_text_size));
        // The amount is taken with longValue, so any fractional part is dropped before it is
        // formatted with the currency delimiter and the request built from the state and app.
        amountTextView.setText(DialogUtils.formatAmountWithCurrency(xx.amount.longValue(), context.getString(R.string.currency_delimeter), PaymentUtils.createRequest(xx, app)));
        amountTextView.setTypeface(Typefaces.get(context));

        //Putting all together
        mainContainer.addView(instructionImageView);
        mainContainer.addView(amountTextView);
    }

    @Override
    public void addActions(DeviceState xx, BaseToolbarActivity activity, TransactionDetailsFragment listener, LinearLayout mainContainer) {
        // The primary and secondary actions appear only when the state has a payload; the common
        // action is always added last.
        if (PaymentUtils.hasPayload(xx)) {
            mainContainer.addView(createPrimaryAction(xx, activity, listener));
            mainContainer.addView(createSecondaryAction(xx, activity, listener));
        }

        mainContainer.addView(createCommonAction(xx, activity));
    }
}
