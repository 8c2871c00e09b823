/*
 * Builds the Alipay views for the transaction details screen. These are the receive block with the
 * logo, the formatted amount and a QR code, the title text with its refund icon, the order block,
 * and the row of action buttons. Each method fills a parent view passed in by the caller, taking
 * its values from DeviceState and the app's resources.
 */
package ixrarex.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public class TransactionViewFactory extends BaseStrategy {
    public TransactionViewFactory(AppBase app) {
        super(app);
    }

    @Override
    public void addReceiveViews(DeviceState data, Context context, RelativeLayout parent) {
        // The outer vertical layout stacks the logo and amount row above the QR image.
        LinearLayout layout = new LinearLayout(context);
        // Full width, and height sized to content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(layoutParams);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        relativeLayout.setLayoutParams(relativeParams);

        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        // The logo is pinned to the row's left edge; the amount text is pinned right and centred
        // vertically below, so both share one row.
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        imageView.setLayoutParams(imageParams);
        // The logo is always the Alipay drawable, whatever the data holds.
        imageView.setImageResource(R.drawable.payment_system_alipay);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        textView.setLayoutParams(textLayoutParams);
        textView.setTextColor(context.getResources().getColor(R.color.paymentColor));
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels; the default sp unit
        // would scale the size a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.payment_fragment_title_text_size));
        // The amount is formatted with the currency delimiter string and with a request built from
        // data and the app.
        textView.setText(DialogUtils.formatAmountWithCurrency(data.amount, context.getString(R.string.currency_delimeter),
                PaymentUtils.createRequest(data, app)));
        textView.setTypeface(Typefaces.get(context));

        String qrInfo = data.qrData;
        Bitmap bitmap = null;

        try {
            // getDimensionPixelOffset truncates fractional pixels, so the QR bitmap gets
            // whole-pixel sizes.
            int width = context.getResources().getDimensionPixelOffset(R.dimen.show_transaction_fragment_barcode_width);
            int height = context.getResources().getDimensionPixelOffset(R.dimen.show_transaction_fragment_barcode_height);

            bitmap = DialogUtils.encodeQrBitmap(qrInfo, BarcodeFormat.QR_CODE, width, height);
        } catch (ProcessException ex) {
            // the QR image is left empty
        }

        ImageView qrImage = new ImageView(context);

        qrImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        qrImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        qrImage.setImageBitmap(bitmap);
        // Children are added in drawing order, and the outer layout is attached to parent only
        // after it is fully built.
        relativeLayout.addView(imageView);
        relativeLayout.addView(textView);
        layout.addView(relativeLayout);
        layout.addView(qrImage);
        parent.addView(layout);
    }

    @Override
    public void bindAmountText(DeviceState data, Context context, TextView titleView, ImageView imageView) {
        // send picks the operation wording and decides whether the refund icon is set; when it is
        // true, imageView keeps whatever image it already had.
        boolean send = PaymentUtils.isActive(data);

        titleView.setText(DialogUtils.getOperationDescription(DialogUtils.findEnumByCodeOrDefault(data.typeCode,
                TransactionType2.class), send));
        // The title always uses the refund colour, whichever value send has.
        titleView.setTextColor(context.getResources().getColor(R.color.refundColor));

        if (!send) {
            imageView.setImageResource(R.drawable.refund);
        }
    }

    @Override
    public void addOrderViews(DeviceState data, ActivityContext activity, LinearLayout parent, View view) {
        // hasOrder() returns false for a null saleInfo. Here it is dereferenced without a check.
        DeviceState.SaleInfo route = data.saleInfo;

        // Order id, number and description from saleInfo go to the inherited addOrderData.
        addOrderData(data, activity, parent, view, route.orderId, route.orderNumber, route.orderDescription);
    }

    @Override
    public boolean hasOrder(DeviceState data) {
        // A null saleInfo reports no order; otherwise its orderAvailable flag decides.
        return data.saleInfo == null ? false : data.saleInfo.orderAvailable;
    }

    @Override
    public void addActions(DeviceState data, BaseToolbarActivity activity, TransactionDetailsFragment fragment,
                         LinearLayout parent) {
        // The primary action, plus the secondary one when detailsEnabled is set, appear only when
        // the data has a payload. The common action is always added, and it comes last.
        if (PaymentUtils.hasPayload(data)) {
            parent.addView(createPrimaryAction(data, activity, fragment));

            if (activity.getSessionApp().getAppConfig().detailsEnabled) {
                parent.addView(createSecondaryAction(data, activity, fragment));
            }
        }

        parent.addView(createCommonAction(data, activity));
    }
}
