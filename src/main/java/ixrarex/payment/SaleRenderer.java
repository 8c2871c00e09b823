/*
 * Builds the parts of an operation's details screen for a sale, filling holders that the screen
 * passes in. bindAmountText sets the operation text and colour, addReceiveViews puts the method
 * icon and the formatted amount into a single row, addActions adds the receipt actions, and
 * addOrderViews hands the sale's order fields to the shared order builder. The card view and the
 * icon lookup are public so that other renderers can reuse them. The shared app reference from the
 * base class is used to build the currency request for every amount this class formats.
 */
package ixrarex.payment;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Details of a sale: the payment means' icon and the amount in one row, the checkmark once the
 * operation is done, the receipt actions and the merchant lines.
 */
public class SaleRenderer extends BaseStrategy {

    public SaleRenderer(AppBase app) {
        super(app);
    }

    @Override
    public void bindAmountText(DeviceState details, Context context, TextView amountText, ImageView typeIcon) {
        // The active flag is computed once and used twice: for the wording of the description and
        // for whether the icon is swapped. The raw typeCode is first resolved to a
        // TransactionType2 constant.
        boolean active = PaymentUtils.isActive(details);
        amountText.setText(DialogUtils.getOperationDescription(DialogUtils.findEnumByCodeOrDefault(details.typeCode, TransactionType2.class), active));
        amountText.setTextColor(context.getResources().getColor(R.color.paymentColor));
        // An active operation keeps the icon the layout shows.
        if (!active) {
            typeIcon.setImageResource(R.drawable.checkmark);
        }
    }

    @Override
    public void addReceiveViews(DeviceState details, Context context, RelativeLayout dataHolder) {
        ImageView icon = new ImageView(context);
        // Both children use WRAP_CONTENT. The icon is pinned to the left edge and the amount to
        // the right edge, centred vertically, so the RelativeLayout shows them side by side as one
        // row.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        icon.setLayoutParams(iconParams);
        // No null check is needed here, because iconOf returns the unknown icon for a null method.
        icon.setImageResource(iconOf(details.paymentMethod));

        TextView amountText = new TextView(context);
        RelativeLayout.LayoutParams amountParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        amountParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        amountParams.addRule(RelativeLayout.CENTER_VERTICAL);
        amountText.setLayoutParams(amountParams);
        // This uses the same colour resource as bindAmountText, so the amount matches the
        // description text.
        amountText.setTextColor(context.getResources().getColor(R.color.paymentColor));
        // getDimension already returns pixels.
        amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.payment_fragment_title_text_size));
        // The amount must be non-null, since longValue is called on it directly. The delimiter
        // string and the request built from details and app decide how the currency is printed.
        amountText.setText(DialogUtils.formatAmountWithCurrency(details.amount.longValue(), context.getString(R.string.currency_delimeter), PaymentUtils.createRequest(details, app)));
        amountText.setTypeface(Typefaces.get(context));

        dataHolder.addView(icon);
        dataHolder.addView(amountText);
    }

    @Override
    public void addActions(DeviceState details, BaseToolbarActivity activity, TransactionDetailsFragment fragment, LinearLayout actionsHolder) {
        // The two receipt actions are added only when the operation carries a payload. The common
        // action is always added and always comes last, so a holder may end up with one view or
        // three.
        if (PaymentUtils.hasPayload(details)) {
            actionsHolder.addView(createPrimaryAction(details, activity, fragment));
            actionsHolder.addView(createSecondaryAction(details, activity, fragment));
        }
        actionsHolder.addView(createCommonAction(details, activity));
    }

    @Override
    public void addOrderViews(DeviceState details, ActivityContext activity, LinearLayout orderHolder, View separator) {
        // hasOrder has checked saleInfo.
        addOrderData(details, activity, orderHolder, separator, details.saleInfo.orderId,
                details.saleInfo.orderNumber, details.saleInfo.orderDescription);
    }

    /**
     * The card itself (number, brand, amount, holder and expiry), for the renderers of card
     * operations.
     */
    public final void addCardView(DeviceState details, Context context, RelativeLayout dataHolder) {
        PaymentCardView cardView = new PaymentCardView(context);
        cardView.setCardNumber(details.cardNumber);
        // The brand is looked up from the paymentSystem name string rather than from
        // paymentMethod.
        cardView.setPaymentSystemType(CardBrand.fromName(details.paymentSystem));
        cardView.setAmount(DialogUtils.formatAmountWithCurrency(details.amount, context.getString(R.string.currency_delimeter), PaymentUtils.createRequest(details, app)));
        cardView.setCardHolderName(details.cardHolderName);
        cardView.setExpiryDate(details.expiryDate);
        dataHolder.addView(cardView);
    }

    /**
     * The icon of the means the operation was paid with.
     */
    public static int iconOf(PaymentInstrumentType method) {
        // This check is required, because a switch on a null enum throws a NullPointerException.
        if (method == null) {
            return R.drawable.payment_system_unknown;
        }
        switch (method) {
            case CASH:
                return R.drawable.ic_receive_cash;
            case ALIPAY:
                return R.drawable.payment_system_alipay;
            case DYNAMIC_QR:
                return R.drawable.payment_system_dynamic_qr;
            case M_VISA:
                return R.drawable.payment_system_m_visa;
            // Every method without its own case falls through to the unknown icon.
            default:
                return R.drawable.payment_system_unknown;
        }
    }
}
