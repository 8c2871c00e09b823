/*
 * Provides the BaseStrategy hooks for a card transaction's detail screen, each reading the
 * DeviceState it is given. One hook reports whether order data exists, one builds a header with a
 * logo and the formatted amount, one sets the status text and icon, and the others add order rows
 * and action buttons. The amount formatting also uses the inherited app object.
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

public class CardInfoRenderer extends BaseStrategy {

    public CardInfoRenderer(AppBase base) {
        super(base);
    }

    @Override
    public boolean hasOrder(DeviceState data) {
        DeviceState.SaleInfo sale = data.saleInfo;

        // A null saleInfo means no order; addOrderViews reads saleInfo without checking it, so it
        // needs saleInfo to be set.
        if (sale == null)
            return false;

        return sale.orderAvailable;
    }

    @Override
    public void addReceiveViews(DeviceState card, Context context, RelativeLayout parent) {
        RelativeLayout.LayoutParams params;

        // A vertical LinearLayout holds one RelativeLayout row, which pins the logo to the left
        // edge and the amount to the right, vertically centred.
        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerLayout.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout amountLayout = new RelativeLayout(context);
        amountLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView logo = new ImageView(context);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        logo.setLayoutParams(params);
        // The logo image is a fixed resource and does not change with the card data.
        logo.setImageResource(R.drawable.payment_system_m_visa);

        TextView total = new TextView(context);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        total.setLayoutParams(params);
        total.setTextColor(context.getResources().getColor(R.color.paymentColor));
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels; passing that value
        // as sp would scale it a second time.
        total.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.payment_fragment_title_text_size));
        // The amount is formatted with the card's currency code, resolved through app.
        total.setText(DialogUtils.formatAmountWithCurrency(card.amount.longValue(), context.getString(R.string.currency_delimeter), PaymentUtils.createRequest(card, app)));
        total.setTypeface(Typefaces.get(context));

        amountLayout.addView(logo);
        amountLayout.addView(total);

        headerLayout.addView(amountLayout);

        // Only the header is added to parent; parent's other children are left as they are.
        parent.addView(headerLayout);
    }

    @Override
    public void bindAmountText(DeviceState card, Context context, TextView centerText, ImageView leftIcon) {
        // The single isActive result decides both the operation description and whether the cancel
        // icon is shown.
        boolean approved = PaymentUtils.isActive(card);
        // card.typeCode is resolved to a TransactionType2 constant before the description is
        // looked up.
        centerText.setText(DialogUtils.getOperationDescription(DialogUtils.findEnumByCodeOrDefault(card.typeCode, TransactionType2.class), approved));
        centerText.setTextColor(context.getResources().getColor(R.color.paymentColor));

        // Only the not-approved case sets an image; when approved, leftIcon keeps whatever image
        // it already had.
        if (!approved)
            leftIcon.setImageResource(R.drawable.cancel);
    }

    @Override
    public void addOrderViews(DeviceState card, ActivityContext activity, LinearLayout container, View dialogView) {
        DeviceState.SaleInfo sale = card.saleInfo;
        // The order id, number and description from the sale are passed to the inherited
        // addOrderData.
        addOrderData(card, activity, container, dialogView, sale.orderId, sale.orderNumber, sale.orderDescription);
    }

    @Override
    public void addActions(DeviceState card, BaseToolbarActivity baseActivity, TransactionDetailsFragment settingDetailEntity, LinearLayout container) {
        // Both buttons are added, primary first, only when the card has a payload; otherwise the
        // container is not changed.
        if (PaymentUtils.hasPayload(card)) {
            container.addView(createPrimaryAction(card, baseActivity, settingDetailEntity));
            container.addView(createSecondaryAction(card, baseActivity, settingDetailEntity));
        }
    }
}
