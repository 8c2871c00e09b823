/*
 * Supplies the views for a dynamic QR transaction: an amount row with an icon, a status
 * description, order fields taken from saleInfo, and action buttons. Layout and order rendering
 * are delegated to inherited helpers such as addOrderData and the action-creating methods. This
 * class decides which data goes into them and in which order the views are added.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public class DynamicQrViewRenderer extends BaseStrategy {
    public DynamicQrViewRenderer(AppBase app) {
        super(app);
    }

    /**
     * Null-safe: a QR without saleInfo is never treated as dynamic.
     */
    @Override
    public boolean hasOrder(DeviceState qr) {
        DeviceState.SaleInfo info = qr.saleInfo;
        return info != null && info.orderAvailable;
    }

    @Override
    public void addReceiveViews(DeviceState qr, Context ctx, RelativeLayout parent) {
        // The outer vertical layout spans the parent's full width. This lets the icon and the
        // amount text sit at opposite edges of that width.
        LinearLayout contentLayout = new LinearLayout(ctx);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        
        // A RelativeLayout lets the icon and the text be pinned to opposite sides using the
        // alignment rules below.
        RelativeLayout dynamicParentContainer = new RelativeLayout(ctx);
        dynamicParentContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        ImageView icon = new ImageView(ctx);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        icon.setLayoutParams(iconParams);
        
        icon.setImageResource(R.drawable.payment_system_dynamic_qr);

        TextView text = new TextView(ctx);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        text.setLayoutParams(textParams);
        
        text.setTextColor(ctx.getResources().getColor(R.color.paymentColor));
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.payment_fragment_title_text_size));
        // The amount is unboxed to a long, so a null qr.amount throws here. The text combines that
        // amount, the currency delimiter string and a request built from the QR and the app.
        text.setText(DialogUtils.formatAmountWithCurrency(qr.amount.longValue(), ctx.getString(R.string.currency_delimeter), PaymentUtils.createRequest(qr, this.app)));
        text.setTypeface(Typefaces.get(ctx));

        // Views are attached innermost first; parent receives the finished row only at the end.
        dynamicParentContainer.addView(icon);
        dynamicParentContainer.addView(text);
        contentLayout.addView(dynamicParentContainer);
        parent.addView(contentLayout);
    }

    @Override
    public void bindAmountText(DeviceState qr, Context ctx, TextView textView, ImageView imageView) {
        // The description depends on both the resolved TransactionType2 and whether the QR is
        // still active.
        boolean active = PaymentUtils.isActive(qr);
        TransactionType2 type = DialogUtils.findEnumByCodeOrDefault(qr.typeCode, TransactionType2.class);
        Resources res = ctx.getResources();

        String description = DialogUtils.getOperationDescription(type, active);
        textView.setText(description);
        textView.setTextColor(res.getColor(R.color.paymentColor));
        
        // Only the inactive case sets an image. An active QR leaves whatever image imageView
        // already had.
        if (!active) {
            imageView.setImageResource(R.drawable.cancel);
        }
    }

    /**
     * Precondition: qrInfo is non-null, as checked by hasOrder, because its three values are
     * read directly.
     */
    @Override
    public void addOrderViews(DeviceState qr, ActivityContext activity, LinearLayout container, View view) {
        DeviceState.SaleInfo info = qr.saleInfo;
        addOrderData(qr, activity, container, view, info.orderId, info.orderNumber, info.orderDescription);
    }

    @Override
    public void addActions(DeviceState qr, BaseToolbarActivity activity, TransactionDetailsFragment fragment, LinearLayout container) {
        // The two payload-dependent actions appear only when hasPayload is true, and always before
        // the common action, which is added in every case.
        if (PaymentUtils.hasPayload(qr)) {
            container.addView(createPrimaryAction(qr, activity, fragment));
            container.addView(createSecondaryAction(qr, activity, fragment));
        }
        container.addView(createCommonAction(qr, activity));
    }
}
