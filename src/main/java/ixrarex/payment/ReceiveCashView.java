/*
 * Builds the transaction detail views for a cash receipt entry: an icon with the formatted amount,
 * the operation description with its state icon, the order details, and the action buttons. Each
 * method reads the DeviceState item and creates or fills Android views from it. The app passed to
 * the constructor feeds the request used to format the amount. Order data depends on saleInfo:
 * hasOrder reports false when it is missing, while addOrderViews reads its order id, number and
 * description.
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

public class ReceiveCashView extends BaseStrategy {
    @Override
    public boolean hasOrder(DeviceState item) {
        // A missing saleInfo counts as not shown.
        return item.saleInfo == null ? false : item.saleInfo.orderAvailable;
    }

    @Override
    public void addReceiveViews(DeviceState item, Context context, RelativeLayout cashImgAndValueContainer) {
        ImageView image = new ImageView(context);
        // These params are built but never applied to the image.
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        image.setImageResource(R.drawable.ic_receive_cash);

        TextView amountText = new TextView(context);
        // The amount is placed at the right edge of the container and centered vertically.
        RelativeLayout.LayoutParams amountParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        amountParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        amountParams.addRule(RelativeLayout.CENTER_VERTICAL);
        amountText.setLayoutParams(amountParams);
        amountText.setTextColor(context.getResources().getColor(R.color.paymentColor));
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels; a scaled unit would
        // apply the display density a second time.
        amountText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(R.dimen.payment_fragment_title_text_size)
                );
        // The amount is formatted with the currency delimiter string and with a request built from
        // the item and the app.
        long value = item.amount;
        String delimeter = context.getString(R.string.currency_delimeter);
        String str = DialogUtils.formatAmountWithCurrency(value, delimeter, PaymentUtils.createRequest(item, this.app));
        amountText.setText(str);
        amountText.setTypeface(Typefaces.get(context));

        // The image is added before the text, so it comes first in the container's child order.
        cashImgAndValueContainer.addView(image);
        cashImgAndValueContainer.addView(amountText);
    }

    @Override
    public void bindAmountText(DeviceState item, Context context, TextView state, ImageView stateIcon) {
        // The description depends on both the transaction type and the active flag.
        boolean isActive = PaymentUtils.isActive(item);
        TransactionType2 type = DialogUtils.findEnumByCodeOrDefault(item.typeCode, TransactionType2.class);
        state.setText(DialogUtils.getOperationDescription(type, isActive));
        state.setTextColor(context.getResources().getColor(R.color.paymentColor));
        // An active item leaves stateIcon untouched, so the image it already holds stays in place.
        if (!isActive) {
            stateIcon.setImageResource(R.drawable.cancel);
        }
    }

    @Override
    public void addOrderViews(DeviceState item, ActivityContext activity, LinearLayout parent, View root) {
        DeviceState.SaleInfo details = item.saleInfo;
        // Requires item.saleInfo to be non-null; unlike hasOrder, there is no null
        // check here.
        this.addOrderData(item, activity, parent, root, details.orderId, details.orderNumber, details.orderDescription);
    }

    /**
     * The app is kept by the base class and later used to build the amount request.
     */
    public ReceiveCashView(AppBase app) {
        super(app);
    }

    @Override
    public void addActions(DeviceState item, BaseToolbarActivity activity, TransactionDetailsFragment fragment, LinearLayout parent) {
        // Primary and secondary actions appear only when the item has a payload, and the common
        // action is always added last; an item without a payload gets one view, while one with a
        // payload gets three, in the order primary, secondary, common.
        if(PaymentUtils.hasPayload(item)) {
            parent.addView(createPrimaryAction(item, activity, fragment));
            parent.addView(createSecondaryAction(item, activity, fragment));
        }
        parent.addView(createCommonAction(item, activity));
    }
}
