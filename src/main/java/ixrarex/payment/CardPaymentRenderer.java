/*
 * Renders a card transaction in the details screen. hasOrder gates the order section on saleInfo,
 * and addOrderViews passes its order fields to the BaseStrategy helper. bindAmountText labels the
 * operation and marks it with the refund colour. addActions adds two actions when the transaction
 * carries a payload, and addReceiveViews builds a row with a logo on one side and the formatted
 * amount on the other.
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

public class CardPaymentRenderer extends BaseStrategy {

    @Override
    public boolean hasOrder(DeviceState transaction) {
    	 DeviceState.SaleInfo paymentInfo = transaction.saleInfo;
    	 
        // Without saleInfo the strategy is unavailable.
        if (paymentInfo == null) {
            return false;
        }
        // With saleInfo present, the order section appears only when orderAvailable is true.
        return paymentInfo.orderAvailable;
    }

    @Override
    public void bindAmountText(DeviceState transaction, Context context, TextView transactionTypeView, ImageView paymentSystemView) {
        // The contract flag chooses the description wording and decides whether the refund icon is
        // set.
        boolean contract = PaymentUtils.isActive(transaction);
        TransactionType2 type;
        String description;
        
        // The stored typeCode is resolved to a TransactionType2 constant through DialogUtils
        // before it is described.
        type = DialogUtils.findEnumByCodeOrDefault(transaction.typeCode, TransactionType2.class);
        description = DialogUtils.getOperationDescription(type, contract);
        transactionTypeView.setText(description);
        // The refund colour is applied whether or not the transaction is a contract one.
        int refundColor = context.getResources().getColor(R.color.refundColor);
		transactionTypeView.setTextColor(refundColor);
		// When contract is true, the image view is not touched and keeps whatever image it already
		// had.
		if(!contract)
			paymentSystemView.setImageResource(R.drawable.refund);
    }

    @Override
    public void addActions(DeviceState transaction, BaseToolbarActivity activity, TransactionDetailsFragment fragment, LinearLayout layout) {
        // A transaction without a payload gets no actions at all. With one, the primary action is
        // added before the secondary, so it comes first in the layout.
        if (PaymentUtils.hasPayload(transaction)) {
            layout.addView(createPrimaryAction(transaction, activity, fragment));
            layout.addView(createSecondaryAction(transaction, activity, fragment));
        }
    }

    @Override
    public void addOrderViews(DeviceState transaction, ActivityContext activity, LinearLayout container, View topView) {
    	DeviceState.SaleInfo pdata = transaction.saleInfo;
    	
        // Assumes saleInfo is not null, which hasOrder checks; a null value throws
        // NullPointerException here.
        addOrderData(transaction, activity, container, topView, pdata.orderId, pdata.orderNumber, pdata.orderDescription);
    }

    public CardPaymentRenderer(AppBase app) {
        super(app);
    }

    @Override
    public void addReceiveViews(DeviceState transaction, Context context, RelativeLayout container) {
        // The outer vertical layout is full width and wraps its height. It holds a single
        // RelativeLayout that puts logo and amount on one row.
        LinearLayout bankInfoLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bankInfoLayout.setLayoutParams(linearLayoutParams);
        bankInfoLayout.setOrientation(LinearLayout.VERTICAL);
        
        RelativeLayout bankInfoContent = new RelativeLayout(context);
        bankInfoContent.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView paymentSystem = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The logo is pinned to the left edge, and the amount to the right edge and vertically
        // centred, so both share one line.
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        paymentSystem.setLayoutParams(params);
        // The same logo drawable is used for every transaction.
        paymentSystem.setImageResource(R.drawable.payment_system_m_visa);
        
        TextView amountView = new TextView(context);
        RelativeLayout.LayoutParams amountParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        amountParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        amountParams.addRule(RelativeLayout.CENTER_VERTICAL);
        amountView.setLayoutParams(amountParams);
        
        amountView.setTextColor(context.getResources().getColor(R.color.paymentColor));
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.payment_fragment_title_text_size));
        
        String currencyDelimeter = context.getString(R.string.currency_delimeter);
        // The amount is passed as a long, with the delimiter string and a request built from the
        // transaction and app that drive the formatting.
        String formattedAmount = DialogUtils.formatAmountWithCurrency(transaction.amount.longValue(), currencyDelimeter, PaymentUtils.createRequest(transaction, app));
        amountView.setText(formattedAmount);
        amountView.setTypeface(Typefaces.getTypeface(context));
        
        // Position comes from the layout rules, so the order of addView only affects drawing
        // order.
        bankInfoContent.addView(paymentSystem);
        bankInfoContent.addView(amountView);

        bankInfoLayout.addView(bankInfoContent);
        container.addView(bankInfoLayout);
    }
}
